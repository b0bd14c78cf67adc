package app.error

/**
 * Missing arguments in [Bundle] passed to [BaseStoryFragment].
 */
object MissingStoryArgumentException : Throwable(
    "BaseStoryFragment requires Story instance passed in fragment's bundle."
            + " Make sure that you that you use BaseStoryFragment#addStoryToArguments"
            + "when creating your own BaseStoryFragment implementation."
)
