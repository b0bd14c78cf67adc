package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import videoplayer.binding.VideoPlayerComponent;
import videoplayer.binding.BinderProvider;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class VideoPlayerComponentBase implements GeneratedComponent, VideoPlayerComponent, BinderProvider {
}
