/*
 * Connects the QR-code dialog store to its view: store states become QrCodeDialogModel values,
 * view actions become store intents, and store labels are republished as DialogEvent values on
 * eventSubject. The three overrides are plain mappings, handed to DefaultBinder along with the
 * dispatchers provider.
 */
package qrcodedialog

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.model.qrcodedialog.QrcodeDialogButtonUiModel
import store.StateSubject

class QrCodeDialogBinder(
    store: QrCodeDialogStore,
    dispatchersProvider: DispatchersProvider
): DefaultBinder<
        QrCodeDialogStore.QrCodeDialogIntent,
        QrCodeDialogStore.State,
        QrCodeDialogStore.QrCodeDialogLabel,
        ViewAction,
        QrCodeDialogModel,
        QrCodeViewHolder
        >(store = store, dispatchersProvider = dispatchersProvider) {

    // Public outlet for dialog outcomes; only handleLabel pushes values into it.
    val eventSubject = StateSubject<DialogEvent>()

    override fun modelTransformer(): suspend (QrCodeDialogStore.State) -> QrCodeDialogModel = { state ->
        QrCodeDialogModel(
            title = state.title,
            desc = state.desc,
            qrCode = state.qrCode,
            productTitle = state.productTitle,
            image = state.image,
            productPrice = state.productPrice,
            oldPrice = state.oldPrice,
            button = state.button?.let {
                // The store button is copied field by field, and a null button stays null, so the
                // view then keeps its previous button text and colors.
                QrcodeDialogButtonUiModel(
                    navLink = it.navLink,
                    colorButton = it.colorButton,
                    colorText = it.colorText,
                    title = it.title,
                    reference = it.reference
                )
            },
            measure = state.measure
        )
    }

    override fun handleLabel(label: QrCodeDialogStore.QrCodeDialogLabel) {
        when (label) {
            // Finish maps to PrimaryEvent and Open maps to SecondaryEvent.
            QrCodeDialogStore.QrCodeDialogLabel.QrCodeDialogLabelFinish -> eventSubject.onNext(DialogEvent.PrimaryEvent)
            QrCodeDialogStore.QrCodeDialogLabel.QrCodeDialogLabelOpen -> eventSubject.onNext(DialogEvent.SecondaryEvent)
        }
    }

    override fun eventMapper(): suspend (ViewAction) -> QrCodeDialogStore.QrCodeDialogIntent = { event ->
        when(event) {
            // PrimaryAction asks for dismissal, while SecondaryAction, which the view emits on a
            // button click, asks for a reload.
            ViewAction.PrimaryAction -> QrCodeDialogStore.QrCodeDialogIntent.QrCodeDialogIntentDismiss
            ViewAction.SecondaryAction -> QrCodeDialogStore.QrCodeDialogIntent.QrCodeDialogIntentReload
        }
    }
}
