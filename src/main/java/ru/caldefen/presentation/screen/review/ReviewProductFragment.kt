/*
 * Hosts the product review screen and turns its store events into UI actions. The screen's
 * ViewModel is created lazily from a DI component built with the router and the initial arguments.
 * The view implementation reads the view binding, and once the view exists the fragment subscribes
 * to the ViewModel's events to show errors, open a dialog or close. The only way to set the
 * dismiss callback is through create.
 */
package ru.caldefen.presentation.screen.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.di2.LayoutIds
import app.navigation2.DismissCheck
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import app.review.ui.ReviewProductBinder
import app.review.ui.ReviewProductBuilder
import app.review.ui.ReviewListHolder as ReviewProductViewImpl
import app.review.ui.ReviewStateSource
import app.review.ui.ReviewProductUiEvent
import app.review.ui.UiEvent
import javax.inject.Inject
import app.binding.AddReviewBinding as FragmentReviewBinding
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.feature.review.store.ReviewProductArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class ReviewProductFragment : Hilt_ReviewProductFragment<ReviewProductViewImpl>(LayoutIds.fragment_review), DismissCheck {

    @Inject
    lateinit var componentBuilder: ReviewProductBuilder

    // Called when the screen reports that it should be closed
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * The factory lambda runs only when the viewModelStore holds no ReviewProductBinder, so the
     * component is built once, reading router and the initial arguments at that point.
     */
    override val viewModel: ReviewProductBinder by ViewModelLazy(
        ReviewProductBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .withRouter(router)
                .withArgs(getInitialArgs<ReviewProductArgs>())
                .build()
            // The state source is taken from the built component through a Hilt entry point and
            // wrapped in ViewModelFactory.
            ViewModelFactory(EntryPoints.get(component, ReviewStateSource::class.java).reviewStates())
        }
    )

    override val viewImpl: ReviewProductViewImpl by viewProperty {
        // This passes a reference to the binding property rather than its value, so the binding is
        // read only when it is used.
        ReviewProductViewImpl(::binding)
    }

    private val binding: FragmentReviewBinding by fragmentViewBinding(FragmentReviewBinding::bind)

    /**
     * CloseScreen does nothing when no dismiss callback was given to create.
     */
    private fun handleUiLabel(uiLabel: ReviewProductUiEvent) = when (uiLabel) {
        is ReviewProductUiEvent.ShowError -> showError(uiLabel.error)
        is ReviewProductUiEvent.ShowObriRixDialog -> showObriRixDialog(uiLabel.args)
        is ReviewProductUiEvent.CloseScreen -> onDismissCallback?.invoke()
    }

    private fun showObriRixDialog(obriRixDialogArgs: ObriRixDialogArgs) {
        // The callback given to the dialog sends OnRefresh back into this screen's event stream.
        val fragment = ObriRixDialogFragment.newInstance(obriRixDialogArgs) {
            viewImpl.emitEvent(UiEvent.OnRefresh)
        }
        // The dialog is shown on childFragmentManager, so this fragment manages it.
        fragment.showDialog(childFragmentManager)
    }

    /**
     * This sends OnBack to the screen and always returns true.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(UiEvent.OnBack)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.viewEvents, ::handleUiLabel)
    }

    companion object {
        /**
         * The arguments are stored as initial arguments, and the ViewModel factory reads them
         * later.
         */
        fun create(args: ReviewProductArgs, onDismiss: (() -> Unit)?): ReviewProductFragment {
            val reviewProductFragment = ReviewProductFragment().setInitialArgs(args)
            reviewProductFragment.onDismissCallback = onDismiss
            return reviewProductFragment
        }
    }
}
