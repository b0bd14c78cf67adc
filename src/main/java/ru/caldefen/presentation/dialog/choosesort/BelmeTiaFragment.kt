package ru.caldefen.presentation.dialog.choosesort

import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.binding.DialogFragmentChooseSortBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.binding.bottomSheetViewBinding
import app.di2.R
import catalog.sort.SortOption
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import wc.ComponentFactory
import x20.ChooseSortComponentBuilder
import x20.BelmeTiaViewImpl
import x20.ChooseSortEntryPoint
import x20.ChooseSortViewModel
import x20.MenuAction

@AndroidEntryPoint
class BelmeTiaFragment : Hilt_BelmeTiaFragment(R.layout.dialog_fragment_choose_sort) {

    @Inject
    lateinit var  componentBuilder: ChooseSortComponentBuilder

    // The view model factory comes from the component built for this dialog's arguments
    private val viewModel by ViewModelLazy(
        ChooseSortViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                ComponentFactory.get(
                    componentBuilder.args(getInitialArgs()).build(),
                    ChooseSortEntryPoint::class.java
                ).viewModelProvider()
            )
        }
    )

    private val viewImpl by viewProperty { BelmeTiaViewImpl(::binding) }
    private val binding by bottomSheetViewBinding(DialogFragmentChooseSortBinding::bind)

    override fun getBinder() = viewModel

    override fun createView() = viewImpl

    /**
     * Set only by newInstance and kept in memory, so a recreated dialog has no listener and a
     * selection is then ignored.
     */
    private var onSortSelected: ((SortOption) -> Unit)? = null


    /**
     * Labels are collected only while the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(getBinder().uiLabels, ::handleUiLabel)
    }

    /**
     * Returns Unit? because the invoke on a null listener yields null.
     */
    private fun handleUiLabel(uiLabel: MenuAction): Unit? =
        when (uiLabel) {
            is MenuAction.SortSelected -> {
                // Selecting an option does not close the dialog here; closing needs a separate
                // Dismiss label.
                onSortSelected?.invoke(uiLabel.option)
            }

            is MenuAction.Dismiss -> dismiss()
        }

    companion object Factory {
        fun newInstance(
            args: BelmeTiaArgs,
            listener: (SortOption) -> Unit
        ): BelmeTiaFragment {
            // Only the arguments survive recreation; the listener does not.
            return BelmeTiaFragment().setInitialArgs(args).apply {
                this.onSortSelected = listener
            }
        }
    }
}
