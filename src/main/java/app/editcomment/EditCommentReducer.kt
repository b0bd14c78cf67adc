/*
 * Turns each edit-comment Message into a new State copy. InitInfo also records origin values, so
 * later edits can be compared against them.
 */
package app.editcomment

import store2.Reducer
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.Message
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.State

class EditCommentReducer : Reducer<State, Message> {

    /**
     * Every branch returns a copy and leaves the previous State as it was. InitInfo copies the
     * selected packer param, the selected additional params and the comment into both the current
     * and the origin fields. It shows the comment only when it is non-null, and it clears loading.
     * The later update, add, remove and edit messages change only the current fields and leave the
     * origin fields untouched.
     */
    override fun State.reduce(msg: Message): State = when (msg) {

        is Message.Loader -> copy(isLoading = msg.isVisible)

        is Message.InitInfo -> copy(
            packerParams = msg.packerParams,

            selectedPackerParam = msg.selectedPackerParam,
            originSelectedPackerParam = msg.selectedPackerParam,

            additionalParams = msg.additionalParams,
            selectedAdditionalParams = msg.selectedAdditionalParams,
            originSelectedAdditionalParams = msg.selectedAdditionalParams,

            comment = msg.comment,
            originComment = msg.comment,
            isCommentVisible = msg.comment != null,

            isLoading = false
        )

        is Message.UpdatePackerParam -> copy(
            selectedPackerParam = msg.param
        )

        is Message.AddAdditionalParam -> copy(
            selectedAdditionalParams = selectedAdditionalParams + msg.param
        )

        is Message.RemoveAdditionalParam -> copy(
            selectedAdditionalParams = selectedAdditionalParams - msg.param
        )

        is Message.EditComment -> copy(
            comment = msg.comment,
        )
    }
}
