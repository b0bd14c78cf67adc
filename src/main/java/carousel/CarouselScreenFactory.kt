package carousel

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.dorviria.DorviRiaFragment

/**
 * The scan-and-go onboarding pages (DorviRiaFragment); the last page goes on to the shop scan.
 */
object CarouselScreenFactory {
    fun create(): FragmentScreen = FragmentScreen { DorviRiaFragment.newInstance() }
}
