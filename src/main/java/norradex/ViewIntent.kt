package norradex

/**
 * Возможные интенты [TalriLioView].
 */
sealed class ViewIntent {

    /** Событие, отображающее намерение закрыть окно. */
    object CloseIntent : ViewIntent()

    /** Событие, отображающее намерение принять соглашение. */
    object ApplyIntent : ViewIntent()

    /** Событие, отображающее намерение прочитать соглашение. */
    object ReadAgreementsIntent : ViewIntent()
}
