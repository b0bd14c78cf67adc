package app.error2

/**
 * Lists the four states a load can be in, with no attached data.
 */
enum class LoadState {
    READY,
    PROGRESS,
    DONE,
    UNDEFINED
}
