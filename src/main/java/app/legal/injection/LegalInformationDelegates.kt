/*
 * Creates the navigation screen that shows a new legal information fragment.
 */
package app.legal.injection

import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment
import app.navigation3.FragmentScreen

fun legalInformationDelegate(): FragmentScreen = FragmentScreen.create {
    LegalInformationFragment.newInstance()
}
