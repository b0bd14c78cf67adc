/*
 * Bottom-sheet dialog for choosing a sort option. The injected builder receives the arguments
 * saved by newInstance and builds a component, and that component's entry point provides the
 * binder wrapped in ViewModelFactory. Once the view is created, the binder's results stream is
 * observed. A SendResult event hands its sort option to the listener given to newInstance, and
 * Dismiss closes the dialog.
 */
package ru.caldefen.presentation.dialog.choosesort

import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.binding.SortOptionsBinding as DialogFragmentChooseSortBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.binding.bottomSheetViewBinding
import res.R
import catalog.sort.SortOption
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.choosesort2.ChooseSortBuilder as ChooseSortComponentBuilder
import app.choosesort2.ChooseSortViewHolder as BelmeTiaViewImpl
import app.choosesort2.ChooseSortBinderFactory as ChooseSortEntryPoint
import app.choosesort2.BelmeTiaBinder as ChooseSortViewModel
import app.choosesort2.ChooseSortEvent as MenuAction

@AndroidEntryPoint
class BelmeTiaFragment : Hilt_BelmeTiaFragment<BelmeTiaViewImpl>(R.layout.dialog_fragment_choose_sort) {

    @Inject
    lateinit var  componentBuilder: ChooseSortComponentBuilder

    // The view model factory comes from the component built for this dialog's arguments
    override val viewModel by ViewModelLazy(
        ChooseSortViewModel::class,
        { viewModelStore },
        {
            // Evaluated on the first read of viewModel, so componentBuilder must already be
            // injected; the entry point's provider becomes the factory's source of the binder.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs()).build(),
                    ChooseSortEntryPoint::class.java
                ).provider
            )
        }
    )

    override val viewImpl by viewProperty { BelmeTiaViewImpl(::binding) }
    private val binding by bottomSheetViewBinding(DialogFragmentChooseSortBinding::bind)

    override fun getBinder() = viewModel

    override fun createView() = viewImpl

    /**
     * Set only by newInstance; while it is null, SendResult events are ignored.
     */
    private var onSortSelected: ((SortOption) -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.results, ::handleUiLabel)
    }

    /**
     * The return type is Unit? because the safe call in the SendResult branch yields null when no
     * listener is set.
     */
    private fun handleUiLabel(uiLabel: MenuAction): Unit? =
        when (uiLabel) {
            is MenuAction.SendResult -> {
                // Sending a result does not close the dialog; closing happens only on a separate
                // Dismiss event.
                onSortSelected?.invoke(uiLabel.type)
            }

            is MenuAction.Dismiss -> dismiss()
        }

    companion object Factory {
        fun newInstance(
            args: BelmeTiaArgs,
            listener: (SortOption) -> Unit
        ): BelmeTiaFragment {
            // Arguments are stored with setInitialArgs so the view model factory can read them
            // back through getInitialArgs.
            return BelmeTiaFragment().setInitialArgs(args).apply {
                this.onSortSelected = listener
            }
        }
    }
}
