package norradex

/**
 * События диалога.
 */
sealed class DialogEvent {

    /** Событие: диалоговое окно должно быть закрыто. */
    object DismissEvent : DialogEvent()

}
