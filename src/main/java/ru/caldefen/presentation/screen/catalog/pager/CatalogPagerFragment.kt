/*
 * Hosts the catalog pager screen: it builds its state from a screen component that combines the
 * parent's router with the catalog arguments passed at creation, and pairs it with a view
 * delegate. The delegate gets the binding, the same arguments, the router and a main-thread
 * handler. Once the view exists, effects from the state are observed and shown as errors; pending
 * handler work is dropped when the view is destroyed.
 */
package ru.caldefen.presentation.screen.catalog.pager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.catalog.pager.CatalogPagerComponentBuilder
import app.catalog.pager.CatalogPagerEffect
import app.catalog.pager.CatalogPagerState as CatalogPagerViewModel
import app.catalog.pager.CatalogPagerStateHolder
import app.catalog.pager.CatalogScreenDelegate as CatalogPagerViewImpl
import app.navigation2.RouterProvider
import javax.inject.Inject
import ru.caldefen.R
import app.binding.OrderCatalogBinding as FragmentCatalogPagerBinding
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class CatalogPagerFragment : Hilt_CatalogPagerFragment<CatalogPagerViewImpl>(R.layout.fragment_catalog_pager) {

    /**
     * Read inside the presenter factory, so the presenter must not be touched before Hilt has
     * injected this field.
     */
    @Inject
    lateinit var componentBuilder: CatalogPagerComponentBuilder

    // The factory comes from a component built for this screen's router and arguments.
    private val presenter by ViewModelLazy(
        CatalogPagerViewModel::class,
        { viewModelStore },
        {
            // Runs only on the first presenter access; router() needs an attached parent fragment
            // that is a RouterProvider, or it throws.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withRouter(router())
                        .withArgs(getInitialArgs<CatalogArgs>())
                        .build(),
                    CatalogPagerStateHolder::class.java,
                ).state
            )
        })

    override val viewImpl by viewProperty {
        // Passes a reference to binding rather than its value, so the delegate reads the binding
        // only when it needs it.
        CatalogPagerViewImpl(this, ::binding, getInitialArgs<CatalogArgs>(), router(), handler)
    }
    private val binding by fragmentViewBinding(FragmentCatalogPagerBinding::bind)

    /**
     * Shared with the delegate so its posts run on the UI thread and can be cancelled in one call.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun handleUiLabel(label: CatalogPagerEffect) = when (label) {
        is CatalogPagerEffect.ShowError -> showError(label.error)
    }

    // The tab container hosting this screen hands out its router.
    private fun router() = (requireParentFragment() as RouterProvider).getRouter()

    override fun providerViewModel() = presenter

    override fun provideViewImpl() = viewImpl

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so nothing posted runs after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(providerViewModel().results, ::handleUiLabel)
    }

    companion object {
        /**
         * The stored arguments are read back by getInitialArgs for both the component and the
         * delegate.
         */
        fun newInstance(args: CatalogArgs) = CatalogPagerFragment().setInitialArgs(args)
    }
}
