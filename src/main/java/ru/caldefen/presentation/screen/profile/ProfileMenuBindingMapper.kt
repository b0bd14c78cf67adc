/*
 * Turns the inflated profile view into its view binding. ProfileFragment passes this object to
 * fragmentViewBinding.
 */
package ru.caldefen.presentation.screen.profile

import android.view.View
import app.binding.ProfileMenuBinding as FragmentProfileBinding

internal object ProfileMenuBindingMapper : (View) -> FragmentProfileBinding {
    override fun invoke(view: View): FragmentProfileBinding {
        return FragmentProfileBinding.bind(view)
    }
}
