/*
 * Static setters the graph calls to fill VideoPlayerFragment's componentBuilder and
 * mediaSourceFactory. Each assigns its field with no check, so a null argument would be stored as
 * is.
 */
package videoplayer;

import com.google.android.exoplayer2.source.MediaSource;
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment;
import videoplayer.binding.VideoPlayerBuilder;

/**
 * Sets the injected fields of VideoPlayerFragment, one static setter per field.
 */
public final class VideoPlayerFragmentInjector {
  private VideoPlayerFragmentInjector() {
  }

  public static void injectPresenterFactory(VideoPlayerFragment instance, VideoPlayerBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /**
   * The fragment receives ExoPlayer's MediaSource.Factory rather than a built source.
   */
  public static void injectMediaSourceFactory(VideoPlayerFragment instance, MediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }
}
