/*
 * Plays one video, with an ExoPlayer that exists only between onStart and onStop. Each start
 * builds a new player from the injected media source factory and points it at the URL from the
 * initial arguments. It also restores the position and play intent that the last release saved.
 * The view model is built lazily from a component seeded with the same arguments. Both its message
 * effects and player errors end in showMessage.
 */
package ru.caldefen.presentation.screen.videoplayer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VideoPlayerBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import videoplayer.binding.VideoPlayerBuilder as ComponentBuilder
import videoplayer.binding.BinderProvider as VideoPlayerEntryPoint
import videoplayer.binding.VideoPlayerEffect
import videoplayer.binding.VideoPlayerViewHolder as VideoPlayerViewImpl
import videoplayer.binding.VideoPlayerBinder as VideoPlayerViewModel
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment<VideoPlayerViewImpl>(LayoutIds.fragment_video_player) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder
    @Inject
    lateinit var mediaSourceFactory: MediaSource.Factory

    private val args: VideoPlayerArgs by lazy { getInitialArgs<VideoPlayerArgs>() }
    /**
     * This is non-null only between startPlayer and releasePlayer, so a stop with no player does
     * nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * With these defaults, the first start plays from position 0 at once; later starts reuse the
     * values saved on stop.
     */
    private var playWhenReady: Boolean = true
    private var playbackPosition: Long = 0

    /**
     * This is one shared instance, so the listener added in startPlayer is the same one removed in
     * releasePlayer.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) = showMessage(ResourceIds.error_video)
    }

    override val viewModel: VideoPlayerViewModel by ViewModelLazy(
        VideoPlayerViewModel::class,
        { viewModelStore },
        {
            // This runs on first access in onViewCreated, after Hilt has injected
            // componentBuilder, and wraps the component's binder in a factory.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs())
                        .build(),
                    VideoPlayerEntryPoint::class.java
                ).provideBinder()
            )
        }
    )

    override val viewImpl: VideoPlayerViewImpl by viewProperty { VideoPlayerViewImpl(::binding) }
    private val binding: VideoPlayerBinding by fragmentViewBinding(VideoPlayerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    override fun onStart() {
        super.onStart()
        startPlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun handleUiLabel(uiLabel: VideoPlayerEffect) {
        // A ShowMessage whose message is null shows nothing.
        when (uiLabel) {
            is VideoPlayerEffect.ShowMessage -> uiLabel.message?.let(::showMessage)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startPlayer() {
        val player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .build()

        // The view is attached before the media is set, so the view shows this player's output.
        binding.videoPlayer.player = player

        player.setMediaItem(MediaItem.fromUri(args.videoUrl))
        player.addListener(playerListener)
        // Seeking before prepare makes loading start at the saved position instead of at 0.
        player.seekTo(playbackPosition)
        player.playWhenReady = playWhenReady
        player.prepare()

        this.player = player
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun releasePlayer() {
        player?.let {
            // Saves playWhenReady, so the play intent at stop time, including while buffering,
            // carries over to the next onStart.
            playWhenReady = it.playWhenReady
            playbackPosition = it.currentPosition
            it.removeListener(playerListener)
            // The view is detached before release so it never holds a released player.
            binding.videoPlayer.player = null
            it.release()
        }
        // Clearing the field makes a repeated stop skip the block and keep the saved state.
        player = null
    }

    companion object {
        /**
         * The args are stored as initial arguments, which both args and the view model factory
         * read back.
         */
        fun newInstance(
            args: VideoPlayerArgs
        ) = VideoPlayerFragment().setInitialArgs(args)
    }
}
