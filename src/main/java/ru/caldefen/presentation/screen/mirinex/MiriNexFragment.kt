/*
 * Hosts a purchase-history screen. Its ViewModel comes from a Hilt entry point on a component
 * assembled from the injected builder, the router and the initial args. Rendering goes through a
 * view holder built from the view binding and the injected string formatter. Effects from the
 * ViewModel are collected once the view exists and become dialogs, messages or errors. User
 * actions, including dismissal, go out as events through the view holder.
 */
package ru.caldefen.presentation.screen.mirinex

import android.view.View
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import app.purchasehistory2.Effect
import app.purchasehistory2.MiriNexViewEvent
import app.purchasehistory2.MiriNexBinder as PurchaseHistoryViewModel
import app.purchasehistory2.MiriNexBinderProvider
import app.purchasehistory2.MiriNexBuilder as ComponentBuilder
import app.purchasehistory2.PurchaseHistoryViewHolder as MiriNexViewImpl
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DialogHelper
import app.deeplink.StringFormatter
import javax.inject.Inject
import app.navigation2.DismissCheck
import ru.caldefen.R
import app.binding.RepeatPurchaseBinding as FragmentMiriNexBinding
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ru.caldefen.mvi.observeInFragment
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class MiriNexFragment :
    Hilt_MiriNexFragment<MiriNexViewImpl>(R.layout.fragment_specific_purchase), DismissCheck {

    private val binding by fragmentViewBinding(FragmentMiriNexBinding::bind)

    /**
     * The ViewModel is scoped to this fragment's own store, and its component is built from the
     * args set by newInstance; creating the fragment any other way leaves no MiriNexArgs
     * and the cast fails.
     */
    override val viewModel: PurchaseHistoryViewModel by ViewModelLazy(
        PurchaseHistoryViewModel::class,
        { this.viewModelStore },
        {
            // ViewModelLazy calls this factory only when no ViewModel of this class exists in the
            // fragment's store yet, so the component is built once per store rather than on every
            // access.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withRouter(router)
                        .withArgs(getInitialArgs<MiriNexArgs>())
                        .build(),
                    MiriNexBinderProvider::class.java,
                ).provideBinder()
            )
        },
    )

    override val viewImpl: MiriNexViewImpl by viewProperty {
        // The binding goes in as a property reference, so the holder reads the binding of the
        // current view instead of keeping one instance.
        MiriNexViewImpl(::binding, stringHelper)
    }

    @Inject
    lateinit var stringHelper: StringFormatter

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    /**
     * Dismissal is never blocked. The Dismiss event is emitted first so the screen can react
     * before it closes.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(MiriNexViewEvent.Dismiss)
        return true
    }

    private fun handleUiLabel(label: Effect) {
        // Both message effects share one display path. A ShowMessage whose message is null shows
        // nothing.
        when (label) {
            is Effect.ShowCleanupDialog -> {
                // The lambda is the dialog's callback. It re-sends the effect's params as a
                // cart-cleaning event.
                DialogHelper.showCartConflictDialog(requireContext(), {
                    viewImpl.emitEvent(MiriNexViewEvent.OnCleaningCartButtonClicked(label.params))
                })
            }

            is Effect.ShowLimitAddedMessage -> showMessage(label.message)
            is Effect.ShowMessage -> label.message?.let { showMessage(it) }
            is Effect.ShowError -> showError(label.error)
        }
    }

    companion object {
        fun newInstance(args: MiriNexArgs) = MiriNexFragment().setInitialArgs(
            args,
        )
    }
}
