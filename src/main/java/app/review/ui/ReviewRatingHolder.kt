package app.review.ui

import app.binding.DialogRateAppBinding
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

/**
 * MVI вью для экрана "Отзыв о приложении".
 *
 * Больше подробностей можно получить в [BaseMviView].
 *
 * При инициализации производится подписка на обработку
 * пользовательских событий.
 *
 * @param binding Вью-биндинг форм отзыва.
 *
 */
class ReviewRatingHolder(
    binding: () -> DialogRateAppBinding
) : BaseMviView<DialogRateAppBinding, ReviewFormModel, ReviewEvent>(binding) {

    /**
     * Listeners are attached once at construction, and after that each tap or rating change is
     * only emitted as a ReviewEvent.
     */
    init {
        with(binding()) {
            // The rating is cut to Int before it is sent, so fractional star values are never
            // emitted.
            rbRatingApp.setOnRatingBarChangeListener { _, rating, _ ->
                emitEvent(ReviewEvent.OnRateChange(rating.toInt()))
            }
            btnSubmit.setOnClickListener {
                emitEvent(ReviewEvent.SubmitRequest)
            }
            btnCancel.setOnClickListener {
                emitEvent(ReviewEvent.CancelRequest)
            }
        }
    }

    override fun renderModel(
        binding: DialogRateAppBinding, model: ReviewFormModel
    ) = with(binding) {
        // The submit button state follows the model alone; the view never enables it by itself.
        btnSubmit.isEnabled = model.isSubmit
    }
}
