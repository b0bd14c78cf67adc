/*
 * Wires dialog clicks to NonAuthorizedEvent emissions and renders Model into the dialog. Listeners
 * are attached once, at construction, through the binding supplier. renderModel receives the
 * binding on each call and sets the title from the error type and the loading overlay from the
 * flag.
 */
package app.inject.nonauthorized

import androidx.core.view.isVisible
import app.binding.LoginDialogBinding
import app.di2.ResourceIds
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.presentation.view.getStringRes
import ui.binding.BaseMviView

class NonAuthorizedView(
    binding: () -> LoginDialogBinding,
) : BaseMviView<LoginDialogBinding, Model, NonAuthorizedEvent>(binding) {

    /**
     * Calls binding() during construction, so the supplier must already return an inflated binding
     * when the view is created.
     */
    init {
        with(binding()) {
            // closeIcon emits LoginClick and btnLogin emits CloseClick, and the binder maps these
            // to Load and Dismiss respectively.
            closeIcon.setOnClickListener {
                emitEvent(NonAuthorizedEvent.LoginClick)
            }
            btnLogin.setOnClickListener {
                emitEvent(NonAuthorizedEvent.CloseClick)
            }
            btnRegister.setOnClickListener {
                emitEvent(NonAuthorizedEvent.RegisterClick)
            }
        }
    }

    override fun renderModel(binding: LoginDialogBinding, model: Model) {

        // The branches list every error type plus null with no else. For example, FAVORITE picks
        // non_authorized_favorite_title, while null and DEFAULT share unauthorized_error_message.
        val errorTextRes = when (model.errorType) {
            NonAuthorizedPayload.ErrorType.FAST_DELIVERY -> ResourceIds.non_authorized_fast_delivery
            NonAuthorizedPayload.ErrorType.PROMO -> ResourceIds.non_authorized_promo_title
            NonAuthorizedPayload.ErrorType.BUY -> ResourceIds.non_authorized_buy_title
            NonAuthorizedPayload.ErrorType.FAVORITE -> ResourceIds.non_authorized_favorite_title
            NonAuthorizedPayload.ErrorType.PROFILE -> ResourceIds.non_authorized_profile_title
            null, NonAuthorizedPayload.ErrorType.DEFAULT -> ResourceIds.unauthorized_error_message
        }
        binding.title.text = binding.root.getStringRes(errorTextRes)

        // isVisible shows the loading root when the flag is true and sets it to GONE when false.
        binding.loading.root.isVisible = model.isLoading
    }
}
