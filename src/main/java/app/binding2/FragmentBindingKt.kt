/*
 * Extension functions giving any Fragment or DialogFragment a FragmentViewBindingDelegate, built
 * from the fragment and a View-to-binding factory.
 */
package app.binding2

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.caldefen.presentation.screen.base.binding.FragmentViewBindingDelegate

/**
 * Builds exactly the same delegate as viewBinding, since a DialogFragment is a Fragment.
 */
fun <T : ViewBinding> DialogFragment.dialogViewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
