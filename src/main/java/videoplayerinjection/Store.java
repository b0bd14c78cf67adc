package videoplayerinjection;

import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment;

/**
 * Injects the video player screen; the Hilt component that holds the screen implements it.
 */
public interface Store {
    void inject(VideoPlayerFragment fragment);
}
