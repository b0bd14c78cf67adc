/*
 * Extension factories for view-binding delegates: fragments and bottom sheets get a delegate that
 * builds the binding from an existing View, while dialog fragments get one that inflates it from a
 * LayoutInflater.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.caldefen.mvi.binding.DialogFragmentViewBindingDelegate
import ru.caldefen.presentation.screen.base.binding.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.fragmentViewBinding(
    viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(
        fragment = this,
        viewBindingFactory = viewBindingFactory
    )
}

/**
 * A bottom sheet is also a fragment, so this builds the same delegate as fragmentViewBinding and
 * differs only in its receiver type.
 */
fun <T : ViewBinding> BottomSheetDialogFragment.bottomSheetViewBinding(
    viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(
        fragment = this,
        viewBindingFactory = viewBindingFactory
    )
}

fun <T : ViewBinding> DialogFragment.dialogViewBinding(
    bindingInflater: (LayoutInflater) -> T,
): DialogFragmentViewBindingDelegate<T> {
    return DialogFragmentViewBindingDelegate(this, bindingInflater)
}
