/*
 * Supplies a navigation screen whose factory creates a new voice assistant fragment.
 */
package assistant

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.voiceassistant.VoiceAssistantFragment

fun createScreen(): FragmentScreen =
        FragmentScreen {
            VoiceAssistantFragment.newInstance()
        }
