/*
 * Drives the video screen's binder with a real store and a Cicerone router, and checks that
 * tapping the close icon produces exactly one Back command. Commands sent through the router reach
 * a navigator that only records them. Every dispatcher is Unconfined, so the store and binder do
 * their work in the calling thread; anything posted to the main looper is run explicitly before
 * the check.
 */
package videoplayer

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.binding.VideoPlayerBinding
import app.dispatchers2.AppDispatchers
import app.navigation2.RootRouter
import app.state2.MapStateKeeper
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.caldefen.R
import store.DefaultStoreFactory
import videoplayer.binding.VideoPlayerBinder
import videoplayer.binding.VideoPlayerViewHolder
import videoplayer2.VideoPlayerComponent
import videoplayer2.VideoPlayerExecutorsFactory

@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreenTest {

    /**
     * One object serves both dispatcher interfaces, the one taken by the store's executors and the
     * one taken by the binder, and every dispatcher it returns is Unconfined.
     */
    private object Inline : AppDispatchers, DispatchersProvider {
        override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val ui: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun theCloseIconLeavesTheVideoScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val router = RootRouter()
        val commands = mutableListOf<Command>()
        // The recording navigator is set on the holder before any click, so the router's commands
        // are applied to it and collected in commands.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(applied: Array<out Command>) {
                commands += applied
            }
        })
        val store = VideoPlayerStoreProvider.createStore(
            VideoPlayerComponent(DefaultStoreFactory, MapStateKeeper(), VideoPlayerExecutorsFactory(Inline))
        )
        val binding = VideoPlayerBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.fragment_video_player, null)
        )
        // The view holder's lambda hands back the binding inflated above rather than inflating
        // another one.
        VideoPlayerBinder(store, Inline, router).bindView(VideoPlayerViewHolder { binding })

        binding.closeIcon.performClick()
        // Runs whatever the click posted to Robolectric's main looper, so that work is done before
        // commands is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if the click produced no command or more than one.
        assertTrue(commands.single() is Back)
    }
}
