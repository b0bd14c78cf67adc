package ru.caldefen.mvi.binding

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates a dialog's binding from the fragment's LayoutInflater on first read and keeps it until
 * the fragment's view is destroyed, so a view made again (the dialog restored when its screen is
 * rebuilt) gets a fresh binding instead of the old root, which still sits in the old dialog.
 */
class DialogFragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: DialogFragment,
    private val bindingInflater: (LayoutInflater) -> T,
) : ReadOnlyProperty<DialogFragment, T> {

    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner -> if (owner == null) binding = null }
    }

    override fun getValue(thisRef: DialogFragment, property: KProperty<*>): T =
        binding ?: bindingInflater(fragment.layoutInflater).also { binding = it }
}
