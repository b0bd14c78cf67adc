package app.thread

interface HashGenerator {
    /**
     * Returns a keyed signature of message computed with key.
     */
    fun sign(message: String, key: String): String
}
