package feedback.executors

import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore
import store.Reducer

/**
 * Each Change updates only its own fields, and copy carries the rest over. The when must cover
 * every Change, so a new change type has to be handled here.
 */
class FeedbackStateReducer : Reducer<FeedbackStore.State, FeedbackStore.Change> {
    override fun FeedbackStore.State.reduce(change: FeedbackStore.Change): FeedbackStore.State =
        when (change) {
            is FeedbackStore.Change.Loader ->
                copy(isLoaderVisible = change.isVisible)
            is FeedbackStore.Change.InfoUpdated ->
                copy(isNoAuthFormVisible = change.noAuthFormIsVisible)
            // All four attachment fields are reset together, so the delete button and the attached
            // flag never show while no file is held.
            FeedbackStore.Change.Cleared ->
                copy(
                    file = null,
                    fileName = null,
                    isDeleteButtonVisible = false,
                    isFileAttached = false
                )
            is FeedbackStore.Change.FileAttached ->
                copy(
                    file = change.fileName.name,
                    fileName = change.encodedFile,
                    isDeleteButtonVisible = true,
                    isFileAttached = true
                )
            is FeedbackStore.Change.NameChanged ->
                copy(name = change.name)
            is FeedbackStore.Change.PhoneChanged ->
                copy(phone = change.phone)
            is FeedbackStore.Change.PhoneErrorChanged ->
                copy(isPhoneError = change.phoneError)
            is FeedbackStore.Change.ReasonChanged ->
                copy(reason = change.reason)
            is FeedbackStore.Change.EmptyReasonErrorChanged ->
                copy(isEmptyReasonError = change.emptyReasonError)
        }
}
