package app.binding2

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import oipsdeybqn.iobyxmoadg_2
import ru.caldefen.presentation.screen.base.binding.FragmentViewBindingDelegate

/**
 * Same delegate as viewBinding; a DialogFragment is a Fragment, so both build it the same way.
 */
fun <T : iobyxmoadg_2> DialogFragment.dialogViewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}

fun <T : iobyxmoadg_2> Fragment.viewBinding(viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
