/*
 * Exposes a navigation FragmentScreen for personal data whose creation lambda gets its fragment
 * from PersonalDataFragment.create() whenever it runs.
 */
package app.personaldata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.personaldata.PersonalDataFragment

private fun createFragment(activity: FragmentFactory): Fragment {
       return PersonalDataFragment.create()
}

fun personalDataScreen(
) = FragmentScreen.create { activity ->
   val fragment = createFragment(activity)
   return@create fragment
}
