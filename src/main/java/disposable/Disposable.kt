package disposable

/**
 * Something that can be released; after dispose it delivers nothing more.
 */
interface Disposable {
    fun dispose()
}
