/*
 * Hosts the catalog screen as a Hilt-injected fragment that ties a store, a view and one-off
 * effects together. `newInstance` puts the arguments into the fragment and keeps the router in a
 * plain field. On first access, the lazy view model builds a catalog component from the injected
 * builder, that router and the arguments, then takes its binder as the store. After the view is
 * created, effects from the store's `modelRelay` go to `handleUiLabel`, which shows messages,
 * errors or the age dialog.
 */
package ru.caldefen.presentation.screen.catalog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import productlist.ui.BinderProvider as CatalogEntryPoint
import productlist.ui.CatalogBinder as CatalogState
import productlist.ui.ProductListView as CatalogViewImpl
import productlist.ui.CatalogBinderBuilder as ComponentBuilder
import productlist.ui.Effect
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCatalogBinding
import app.deeplink.DialogHelper
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs as initialArguments
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class CatalogFragment : Hilt_CatalogFragment<CatalogViewImpl>(
    LayoutIds.fragment_catalog
) {

    @Inject internal lateinit var componentBuilder: ComponentBuilder

    private var containerRouter: ContainerRouter? = null

    // The store comes from the catalog component built with this fragment's router and arguments
    override val viewModel by ViewModelLazy(
        CatalogState::class,
        { viewModelStore },
        {
            // This lambda runs only on first access to `viewModel`, so `componentBuilder` must
            // already be injected and `containerRouter` set by then.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withContainerRouter(containerRouter).withArgs(args).build(),
                    CatalogEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl: CatalogViewImpl by viewProperty {
        CatalogViewImpl(::binding)
    }

    private val binding: FragmentCatalogBinding by fragmentViewBinding(FragmentCatalogBinding::bind)

    /**
     * Read once, on first use, from the arguments stored by `setInitialArgs`.
     */
    private val args: CatalogArgs by lazy(LazyThreadSafetyMode.NONE) { initialArguments() }

    override fun providerViewModel(): CatalogState = viewModel

    private var dialog: Dialog? = null

    override fun provideViewImpl(): CatalogViewImpl = viewImpl

    private fun showDialog(id: String, title: String) {
        // Confirming the dialog opens the age-checked dialog for the given id and title, and both
        // other callbacks call `retry()` instead.
        dialog = DialogHelper.createAgeMaturityDialog(
            requireContext(),
            { provideViewImpl().showAgeCheckedDialog(id, title) },
            { provideViewImpl().retry() },
            { provideViewImpl().retry() }
        ).also{it.show()}
    }

    /**
     * `?: Unit` makes a `ShowMessage` with a null message do nothing, so every branch yields
     * `Unit`.
     */
    private fun handleUiLabel(effect: Effect) = when(effect) {
        is Effect.ShowMessage -> effect.message?.let { showMessage(it) } ?: Unit
        is Effect.ShowError -> showError(effect.error)
        is Effect.ShowAgeCheckedDialog -> showDialog(effect.id, effect.title)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not stay on screen after it.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(providerViewModel().modelRelay, ::handleUiLabel)
    }

    companion object {
        // here we have to pass containerRouter for initializing ViewModel's dependencies and
        // ViewModel in onViewCreated
        fun newInstance(args: CatalogArgs, containerRouter: ContainerRouter?): CatalogFragment =
            CatalogFragment().setInitialArgs(args).also {
                // The router is kept only in this field and is not put into the arguments, so any
                // instance made without `newInstance` has a null router.
                it.containerRouter = containerRouter
            }
    }
}
