/*
 * Folds each store change into a new immutable State by copying only the fields that change
 * touches, so the reducer holds nothing of its own and all other fields carry over.
 */
package feedback.executors

import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore
import store2.Reducer

class FeedbackStateReducer : Reducer<FeedbackStore.State, FeedbackStore.Change> {
    /**
     * The when is an expression with no else branch, so any new Change subtype needs a branch here
     * before it compiles.
     */
    override fun FeedbackStore.State.reduce(change: FeedbackStore.Change): FeedbackStore.State =
        when (change) {
            is FeedbackStore.Change.Loader ->
                copy(isLoading = change.isVisible)
            is FeedbackStore.Change.InfoUpdated ->
                copy(noAuthFormIsVisible = change.noAuthFormIsVisible)
            // Cleared and FileAttached set file, fileName and both visibility flags together, so
            // the attachment fields stay consistent with each other.
            FeedbackStore.Change.Cleared ->
                copy(
                    file = null,
                    fileName = null,
                    deleteButtonIsVisible = false,
                    filenameIsVisible = false
                )
            is FeedbackStore.Change.FileAttached ->
                copy(
                    file = change.encodedFile.fileEncoded,
                    fileName = change.fileName,
                    deleteButtonIsVisible = true,
                    filenameIsVisible = true
                )
            is FeedbackStore.Change.NameChanged ->
                copy(userName = change.name)
            is FeedbackStore.Change.PhoneChanged ->
                copy(phone = change.phone)
            is FeedbackStore.Change.PhoneErrorChanged ->
                copy(phoneError = change.phoneError)
            is FeedbackStore.Change.ReasonChanged ->
                copy(reason = change.reason)
            is FeedbackStore.Change.EmptyReasonErrorChanged ->
                copy(emptyReasonError = change.emptyReasonError)
        }
}
