/*
 * Returns the same fragment, given at construction, on every call.
 */
package ru.caldefen.presentation.screen.specificproduct

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
