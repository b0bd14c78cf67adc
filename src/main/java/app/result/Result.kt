package app.result

/**
 * Outcome of an operation, either [Success] or [Failure]. Being sealed, a `when` dispatch over it
 * must handle both cases explicitly.
 */
sealed class Result<out R> {

    class Success<out R>(val result: R) : Result<R>() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Success<*> -> false
            else -> result == other.result
        }

        /**
         * A null result hashes to 0, so two Success(null) values are equal and share a hash code.
         */
        override fun hashCode(): Int = result?.hashCode() ?: 0

        override fun toString(): String = "Success(result=$result)"
    }

    class Failure(val error: Throwable) : Result<Nothing>() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            // Errors compare with Throwable equals, which is identity unless a subclass overrides
            // it, so separately created exceptions differ.
            other !is Failure -> false
            else -> error == other.error
        }

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "Error(error=$error)"
    }

    companion object {
        fun failure(e: Throwable) = Failure(e)

        fun <S> success(fromBody: S) = Success(fromBody)
    }
}
