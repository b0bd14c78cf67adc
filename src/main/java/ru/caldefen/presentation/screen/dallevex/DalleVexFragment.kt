package ru.caldefen.presentation.screen.dallevex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditReceiverBinding
import di.ComponentFactory
import dallevex.ComponentBuilder
import dallevex.DalleVexView
import dallevex.DalleVexViewImpl
import dallevex.ReceiverDataComponent
import dallevex.ReceiverDataViewModel
import fragmentargs.getInitialArgs
import fragmentargs.setInitialArgs
import javax.inject.Inject
import res.layout
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class DalleVexFragment :
    Hilt_DalleVexFragment(layout.fragment_edit_receiver) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * ViewModelLazy is scoped to this fragment's own store, so the ViewModel survives
     * configuration changes but is not shared with other fragments.
     */
    private val viewModel: ReceiverDataViewModel by ViewModelLazy(
        ReceiverDataViewModel::class,
        { viewModelStore },
        {
            // The factory lambda runs only when the store has no instance yet, so the component is
            // built from the initial args once per ViewModel lifetime.
            ViewModelFactory(
                factory = ComponentFactory.get<ReceiverDataComponent>(
                    component = componentBuilder.parent(parent = hiltComponent)
                        .args(args = getInitialArgs<DalleVexArgs>())
                        .build(),
                ).get(),
            )
        },
    )

    /**
     * The view reads the binding through a function reference, so it always gets the binding of
     * the current view.
     */
    private val viewImpl: DalleVexViewImpl by viewProperty { DalleVexViewImpl(views = ::binding) }

    private val binding: FragmentEditReceiverBinding by fragmentViewBinding(FragmentEditReceiverBinding::bind)

    override fun provideViewModel(): ReceiverDataViewModel = viewModel

    override fun createViewImpl(): DalleVexViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI labels are one-off events, and they are handled only while this fragment is
        // observing.
        observeInFragment(this, viewModel.events, ::handleUiLabel)
    }

    private fun handleUiLabel(label: DalleVexView.UiLabel) {
        when (label) {
            is DalleVexView.UiLabel.ShowError -> showError(label.error)
        }
    }

    companion object {

        /**
         * Fragments must be created through this method so that getInitialArgs finds the args when
         * the ViewModel is first built.
         */
        fun newInstance(
            args: DalleVexArgs,
        ): DalleVexFragment = DalleVexFragment().setInitialArgs(args = args)
    }
}
