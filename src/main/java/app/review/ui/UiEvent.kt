package app.review.ui

/**
 * Review screen interactions. The object cases carry no data, while the data cases carry an item
 * id, a position or a scroll flag.
 */
sealed class UiEvent {

    object OnRetry : UiEvent()

    object OnBack : UiEvent()

    object OnRefresh : UiEvent()

    data class OnScrollStateChanged(val isCanScrollToTop: Boolean) : UiEvent()

    data class OnAnimatedAnswer(val itemId: String) : UiEvent()

    data class OnShowAnswerClicked(val itemId: String) : UiEvent()

    data class OnNext(val position: Int) : UiEvent()
}
