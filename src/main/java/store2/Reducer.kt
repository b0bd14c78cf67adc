package store2

/**
 * Used to reduce a [State] and a [Message], resulting in a new [State]
 */
fun interface Reducer<State : Any, in Message : Any> {

    /**
     * Reduces the supplied [State] and a [Message], resulting in a new [State]
     *
     * @param msg [Message]
     */
    fun State.reduce(msg: Message): State

}
