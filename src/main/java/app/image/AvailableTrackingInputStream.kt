package app.image

import java.io.InputStream

/**
 * Input stream wrapper that keeps track of whether any data remains unread.
 */
internal class AvailableTrackingInputStream(private val source: InputStream) : InputStream() {
    /**
     * Rough estimate of the amount remaining. Only whether it is zero matters, so any large value
     * is reported until the end of the stream has been reached.
     */
    private var remainingBytes = 1073741824
    /**
     * Zero is sticky: once a read returns -1, available() reports 0 from then on.
     */
    private fun onBytesRead(bytesRead: Int): Int {
        // Only 0 remaining if we've actually reached the end.
        if (bytesRead == -1) remainingBytes = 0
        return bytesRead
    }

    override fun read(): Int = onBytesRead(source.read())
    /**
     * Skipping does not pass through onBytesRead, so skipping to the end leaves available()
     * nonzero until a read returns -1.
     */
    override fun skip(n: Long) = source.skip(n)
    override fun available() = this.remainingBytes
    override fun close() = source.close()

    override fun read(b: ByteArray?): Int = onBytesRead(source.read(b))
    override fun read(b: ByteArray?, off: Int, len: Int): Int = onBytesRead(source.read(b, off, len))
}
