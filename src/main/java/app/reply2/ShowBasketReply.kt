package app.reply2

/**
 * Reply2 variant with no payload beyond the type string inherited from Reply2.
 */
data class ShowBasketReply(
    override val type: String
) : Reply2()
