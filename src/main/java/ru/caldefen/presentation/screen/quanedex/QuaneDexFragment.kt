/*
 * Shows a date and interval picker screen whose view model is built from an injected component,
 * given the container's router and the payload stored in the fragment's arguments. One-shot view
 * effects from the view model are routed to messages or to scrolling in the view, and a
 * back-dismiss request is forwarded as an action.
 */
package ru.caldefen.presentation.screen.quanedex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DatePickerBinding
import app.lanrovex.QuaneDexBuilder as ComponentBuilder
import app.lanrovex.QuaneDexAction
import app.lanrovex.QuaneDexBinder
import app.lanrovex.QuaneDexView
import app.lanrovex.QuaneDexBinderProvider
import app.lanrovex.ViewEffect
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.navigation2.RouterProvider
import app.navigation2.CommandRouter as ContainerRouter
import app.di2.LayoutIds
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

/**
 * Фрагмент для скролла интервалов и дат доставок.
 */
@AndroidEntryPoint
class QuaneDexFragment : Hilt_QuaneDexFragment<QuaneDexView>(LayoutIds.fragment_delivery_interval),
                                 DismissCheck {
    companion object {
        /**
         * The payload is stored here so the view model factory can read it back with
         * getInitialArgs.
         */
        fun newInstance(args: QuaneDexPayload) = QuaneDexFragment().setInitialArgs(args)
    }

    @Inject lateinit var componentBuilder: ComponentBuilder

    /** The router of the container this screen is shown in: the parent's, else the activity's. */
    private val containerRouter: ContainerRouter
        get() = ((parentFragment as? RouterProvider) ?: (requireActivity() as RouterProvider)).getRouter()

    /**
     * The factory lambda runs only when the store holds no QuaneDexBinder yet, so a retained view
     * model keeps the router and args from its first creation.
     */
    override val viewModel by ViewModelLazy(
        QuaneDexBinder::class,
        { viewModelStore },
        {
            // The component gets the router and payload first, and the binder provider is then
            // taken from it through the entry point.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withRouter(containerRouter)
                        .withArgs(getInitialArgs<QuaneDexPayload>()).build(),
                    QuaneDexBinderProvider::class.java
                ).getBinderProvider()
            )
        }
    )
    /**
     * The binding is passed as a reference, so the view reads it when used rather than at
     * construction.
     */
    override val viewImpl by viewProperty { QuaneDexView(::binding) }
    private val binding by fragmentViewBinding(DatePickerBinding::bind)

    /**
     * The back press becomes an action for the view model, and dismissal is always allowed.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(QuaneDexAction.OnBackClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.viewEffects, ::render)
    }

    private fun render(effect: ViewEffect) {
        // Both plain and limit messages use the same showMessage path.
        when (effect) {
            is ViewEffect.ShowMessage -> showMessage(effect.message)
            is ViewEffect.ShowError -> showError(effect.error)
            is ViewEffect.ScrollDateToCenter -> viewImpl.scrollToDate(effect.model)
            is ViewEffect.ScrollToRelevantIntervals -> viewImpl.scrollToIntervalFor(effect.model)
            is ViewEffect.ShowLimitMessage -> showMessage(effect.message)
        }
    }
}
