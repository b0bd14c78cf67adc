package app.editcomment

import q.Reducer
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.Message2
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.State

class EditCommentReducer : Reducer<State, Message2> {

    /**
     * InitInfo copies each selection into its origin field too, which keeps the loaded values for
     * comparison with later edits.
     */
    override fun State.reduce(result: Message2): State = when (result) {

        is Message2.LoaderVisibility -> copy(isLoading = result.isVisible)

        is Message2.InitInfo -> copy(
            packerParams = result.packerParams,

            selectedPackerParam = result.selectedPackerParam,
            originSelectedPackerParam = result.selectedPackerParam,

            additionalParams = result.additionalParams,
            selectedAdditionalParams = result.selectedAdditionalParams,
            originSelectedAdditionalParams = result.selectedAdditionalParams,

            comment = result.comment,
            originComment = result.comment,
            isCommentVisible = result.comment != null,

            isLoading = false
        )

        is Message2.UpdatePackerParam -> copy(
            selectedPackerParam = result.param
        )

        is Message2.AddAdditionalParam -> copy(
            selectedAdditionalParams = selectedAdditionalParams + result.param
        )

        is Message2.RemoveAdditionalParam -> copy(
            selectedAdditionalParams = selectedAdditionalParams - result.param
        )

        is Message2.EditComment -> copy(
            comment = result.comment,
        )
    }
}
