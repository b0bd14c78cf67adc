/*
 * Puts one Parcelable into fragment arguments under a fixed key and reads it back, either as
 * nullable or as required; runIfVisible runs a block only while the fragment is visible.
 */
package app.ui

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

inline fun <reified T : Parcelable> Fragment.getInitialArgsOrNull(): T? =
    arguments?.getParcelable("BUNDLE_INITIAL_ARGS")

inline fun <reified T : Parcelable> Fragment.getInitialArgs(): T {
    val args = requireNotNull(requireArguments().getParcelable<T>("BUNDLE_INITIAL_ARGS")) {
        "Fragment doesn't contain initial args"
    }
    return args
}

fun <F : Fragment> F.setInitialArgs(params: Parcelable?): F = apply {
    // Null params keep any existing arguments.
    if (params != null) {
        arguments = bundleOf("BUNDLE_INITIAL_ARGS" to params)
    }
}

fun Fragment.runIfVisible(block: () -> Unit) {
    if (isVisible) {
        block()
    }
}
