/*
 * Converts UpdateData into the dialog's fetched-data message, and shows the card switch only when
 * the user has a card number.
 */
package app.update.dialog

import app.update.UpdateData
import ru.caldefen.domain.feature.update.store.UpdateDialogStore

/**
 * Маппер из доменной модели UpdateData
 * в Msg.UpdateDataFetched с нужными полями для UI.
 */
class UpdateStateMapper {

    fun toUiState(model: UpdateData): UpdateDialogStore.Msg.UpdateDataFetched {
        // A missing user or a null card number both give an empty number, so a logged-out session
        // hides the card switch.
        val cardNumber = model.user?.cardNumber.orEmpty()
        val showUserCard = cardNumber.isNotEmpty()

        return UpdateDialogStore.Msg.UpdateDataFetched(
            title = model.updateMessage.getTitle(),
            message = model.updateMessage.getUpdateMessage(),
            isCardSwitchVisible = showUserCard,
            cardNumber = cardNumber
        )
    }
}
