/*
 * Shows a bottom-sheet rating dialog and reacts to the completion events its view model emits. The
 * view model is built from the injected component builder and the fragment's initial arguments. An
 * error shows a message and Idle dismisses the dialog. OnComplete switches to SUBMIT mode, fades
 * in a thank-you text, waits 1500 ms, then dismisses and reports the result. Callers chain
 * setDismissCallback and setResultCallback on the instance returned by newInstance. The dismiss
 * callback fires only when the dialog closes outside SUBMIT mode, and the result callback fires
 * only from the thank-you path.
 */
package ru.caldefen.presentation.screen.review

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.ViewModelLazy
import app.deeplink.SplashAnimator
import app.ui.getInitialArgs
import app.ui.runIfVisible
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import res.R
import app.review.ui.ReviewDialogBuilder
import app.binding.DialogRateAppBinding
import app.review.ui.InAppReviewDialogBinder
import app.review.ui.ReviewEvent
import app.review.ui.ReviewFormStateSource
import app.review.ui.ReviewProductCompletionEvent
import app.review.ui.ReviewRatingHolder
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class InAppReviewDialogFragment: Hilt_InAppReviewDialogFragment<ReviewRatingHolder>(R.layout.dialog_fragment_in_app_review) {

    @Inject
    lateinit var componentBuilder: ReviewDialogBuilder

    @Inject
    lateinit var animationUtils: SplashAnimator

    override val viewModel by ViewModelLazy(
        InAppReviewDialogBinder::class,
        { viewModelStore },
        {
            // This runs lazily on first access to viewModel, so componentBuilder must already be
            // injected and the initial args set by newInstance must be present; formStates() from
            // the built component's ReviewFormStateSource entry point feeds the factory.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs())
                        .build(),
                    ReviewFormStateSource::class.java
                ).formStates()
            )
        }
    )

    private var resultCallback: ((Boolean) -> Unit)? = null

    override val viewImpl by viewProperty {
        ReviewRatingHolder(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogRateAppBinding::bind)

    override fun onDismiss(dialog: DialogInterface) {
        // In SUBMIT mode the dismissal comes from the thank-you flow, which reports through
        // resultCallback, so the plain dismiss callback is skipped there.
        if (mode != ReviewMode.SUBMIT){
            onDismissCallback?.invoke()
        }
        super.onDismiss(dialog)
    }

    /**
     * Starts as EDIT and only showThankYou moves it to SUBMIT; nothing sets it back.
     */
    private var mode = ReviewMode.EDIT

    private var onDismissCallback: (() -> Unit)? = null

    fun setDismissCallback(onDismissCallback: () -> Unit): InAppReviewDialogFragment {
        this.onDismissCallback = onDismissCallback
        return this
    }

    override fun getBinder() = viewModel

    override fun createView() = viewImpl

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every label from the view model's actions stream is routed to handleUiLabel.
        observeInFragment(viewModel.actions, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ReviewProductCompletionEvent) {
        when(label){
            is ReviewProductCompletionEvent.ShowError ->{
                showMessage(label.error)
            }
            is ReviewProductCompletionEvent.Idle -> {
                dismiss()
            }
            is ReviewProductCompletionEvent.OnComplete -> {
                showThankYou(label.isComplete)
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun injectIfNecessary() {
        // Passing null removes every pending callback and message on this handler, including a
        // queued close, before injection runs.
        handler.removeCallbacksAndMessages(null)
        super.injectIfNecessary()
    }

    private fun showThankYou(isPositive: Boolean){
        mode = ReviewMode.SUBMIT
        binding.tvCompleteTitle.text = getString(
            if (isPositive){
                R.string.msg_thank_review
            }else{
                R.string.msg_thank_review_feedback
            }
        )
        val animation = animationUtils.createFadeIn()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Keep the thank-you text on screen briefly before closing
                runIfVisible {
                    // The close is posted only if the fragment is still visible when the fade
                    // ends, and close checks visibility again because the fragment may go away
                    // during the 1500 ms delay.
                    handler.postDelayed(::close, 1500)
                }
            }

            private fun close(){
                runIfVisible {
                    // Dismissing first runs onDismiss while mode is already SUBMIT, so
                    // onDismissCallback is not invoked. Then the result callback gets the positive
                    // flag, and the view model receives ReviewDismiss.
                    dismissAllowingStateLoss()
                    resultCallback?.invoke(isPositive)
                    viewImpl.emitEvent(ReviewEvent.ReviewDismiss)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        // The text is made visible before the fade starts, so the animation runs on a shown view.
        binding.tvCompleteTitle.run {
            visibility = View.VISIBLE
            startAnimation(animation)
        }
    }

    fun setResultCallback(callback: (isPositive: Boolean) -> Unit): InAppReviewDialogFragment {
        this.resultCallback = callback
        return this
    }

    enum class ReviewMode{
        SUBMIT, EDIT
    }

    companion object {

        /**
         * setInitialArgs returns the fragment itself, so the callback setters can be chained onto
         * this result.
         */
        fun newInstance(args: InAppReviewDialogArgs): InAppReviewDialogFragment{
            return InAppReviewDialogFragment().setInitialArgs(args)
        }
    }
}
