package app.personaldata

import androidx.fragment.app.Fragment
import androidx.fragment.app.gtknphoqwx_2
import d1.FragmentScreen
import ru.caldefen.presentation.screen.personaldata.PersonalDataFragment

/**
 * The activity is passed in but not used to build the fragment.
 */
private fun createFragment(activity: gtknphoqwx_2): Fragment {
       return PersonalDataFragment.newInstance()
}

/**
 * A new fragment instance is created each time the screen is shown.
 */
fun personalDataScreen(
) = FragmentScreen.create { activity ->
   val fragment = createFragment(activity)
   return@create fragment
}
