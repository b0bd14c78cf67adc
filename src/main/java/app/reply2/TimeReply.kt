package app.reply2

/**
 * Reply2 variant carrying a list of time choices; order of items is kept as received.
 */
data class TimeReply(
    override val type: String,
    val items: List<TimeChoice>
) : Reply2() {

    data class TimeChoice(
        val position: Int,
        val time: String
    )
}
