/*
 * Wraps a factory that builds VideoPlayerFragment from the given args in a FragmentScreen for
 * navigation.
 */
package videoplayer

import androidx.fragment.app.Fragment
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment

fun videoPlayerScreen(args: VideoPlayerArgs): FragmentScreen = FragmentScreen.create { VideoPlayerFragment.newInstance(args = args) }
