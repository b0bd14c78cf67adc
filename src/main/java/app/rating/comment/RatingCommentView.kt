/*
 * Connects the rate-order layout to an MVI cycle by turning user input into events and drawing
 * each incoming model back onto the widgets. Listeners are attached once in init and emit rating,
 * comment text, send and clear events. renderModel then sets visibility, texts, enablement and the
 * rating from the model. The user's typing comes back through the model, so the comment is written
 * with setTextIfChanged rather than a plain setText.
 */
package app.rating.comment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View.OnTouchListener
import androidx.core.view.isVisible
import app.binding.RateOrderBinding
import app.ui.setNestedScrollTouchListener
import ru.caldefen.presentation.view.ratingbar.RatingBarView
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

class RatingCommentView(binding: () -> RateOrderBinding) :
    BaseMviView<RateOrderBinding, RatingCommentModel, RatingCommentEvent>(binding) {

    init {
        binding().run {
            ratingBar.setOnRatingChangeListener(object : RatingBarView.OnRatingChangeListener {
                // The bar reports a Float and toInt truncates it, so 3.5 becomes 3 and 4.9 becomes
                // 4.
                override fun onRatingChanged(ratingBar: RatingBarView, rating: Float) =
                    emitEvent(RatingCommentEvent.RatingChanged(rating.toInt()))
            })

            rateOrderButton.setOnClickListener {
                emitEvent(RatingCommentEvent.SendClicked)
            }

            comment.addTextChangedListener(object : TextWatcher {
                // TextWatcher requires all three callbacks, but only onTextChanged emits an event.
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // This sends the whole current text, not just the changed span, so every event
                    // carries the full comment.
                    emitEvent(RatingCommentEvent.CommentChanged(text.toString()))
                }
            })

            comment.setNestedScrollTouchListener()

            clearCommentButton.setOnClickListener {
                emitEvent(RatingCommentEvent.ClearClicked)
            }
        }
    }

    /**
     * Each widget is set from the model on every render, so the screen matches the latest state
     * and not earlier partial updates.
     */
    override fun renderModel(viewBinding: RateOrderBinding, model: RatingCommentModel) {
        viewBinding.run {
            loading.root.isVisible = model.isLoading
            title.setText(model.titleRes)
            review.setText(model.subTitleRes)
            comment.setTextIfChanged(model.comment)
            // An empty answer hides only the title. The answer text is still assigned, as an empty
            // string.
            answerTitle.isVisible = model.answer.isNotEmpty()
            answer.text = model.answer
            // A new movement method and touch listener are installed on every render, which lets a
            // long answer scroll inside its own bounds.
            answer.movementMethod = ScrollingMovementMethod()
            clearCommentButton.isVisible = model.isEnableClearTextButton
            rateOrderButton.isEnabled = model.isEnableSendButton
            rateOrderButton.setText(model.btnTextRes)
            ratingBar.setRating(model.currentRating.toFloat())
            // The parent is told not to intercept touches so the answer text can scroll itself;
            // lifting or cancelling the touch hands interception back.
            answer.setOnTouchListener(
                OnTouchListener { v, event ->
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // Masking removes the pointer-index bits, so UP and CANCEL still match during
                    // multi-touch gestures.
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            // Calling performClick on release keeps the view's click handling
                            // intact while this listener observes the touch.
                            v.performClick()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view's own handling,
                    // including movement-method scrolling, still runs.
                    return@OnTouchListener false
                }
            )
        }
    }

    /**
     * This drops focus from the comment field of whichever binding the caller passes.
     */
    fun clearCommentFocus(binding: RateOrderBinding) {
        binding.comment.clearFocus()
    }
}
