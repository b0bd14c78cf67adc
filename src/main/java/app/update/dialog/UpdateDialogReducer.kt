/*
 * Folds store messages into the update dialog state by copying the fetched title, message and card
 * number into it.
 */
package app.update.dialog

import store2.Reducer
import ru.caldefen.domain.feature.update.store.UpdateDialogStore

class UpdateDialogReducer : Reducer<UpdateDialogStore.State, UpdateDialogStore.Msg> {
    /**
     * The when has one branch and needs no else, so every message goes through it, overwriting
     * those three fields while copy keeps all other state fields unchanged.
     */
    override fun UpdateDialogStore.State.reduce(result: UpdateDialogStore.Msg): UpdateDialogStore.State =
        when (result) {
            is UpdateDialogStore.Msg.UpdateDataFetched -> copy(
                title = result.title,
                message = result.message,
                cardNumber = result.cardNumber
            )
        }
}
