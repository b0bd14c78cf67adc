// Stand-in for ExoPlayer's OkHttp extension (extension-okhttp is not served): a data source that reads media
// over the app's OkHttp client, with the requested position and length sent as a Range header.
package com.google.android.exoplayer2.ext.okhttp

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

class OkHttpDataSource(private val callFactory: Call.Factory) : BaseDataSource(true) {

    private var response: Response? = null
    private var stream: InputStream? = null
    private var uri: Uri? = null
    private var bytesLeft: Long = C.LENGTH_UNSET.toLong()

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        val request = Request.Builder().url(dataSpec.uri.toString()).apply {
            if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
                val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (dataSpec.position + dataSpec.length - 1).toString()
                header("Range", "bytes=${dataSpec.position}-$end")
            }
        }.build()
        val response = callFactory.newCall(request).execute()
        this.response = response
        // A status outside 2xx throws a plain IOException carrying the code only in its message,
        // whereas ExoPlayer's OkHttpDataSource throws HttpDataSource.InvalidResponseCodeException.
        if (!response.isSuccessful) {
            val code = response.code
            response.close()
            throw IOException("HTTP $code for ${dataSpec.uri}")
        }
        val body = response.body ?: throw IOException("Empty body for ${dataSpec.uri}")
        stream = body.byteStream()
        val contentLength = body.contentLength()
        // A 200 reply to a request from a nonzero position is read from byte zero here, whereas
        // ExoPlayer skips the first position bytes itself.
        bytesLeft = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length
        else if (contentLength >= 0) contentLength else C.LENGTH_UNSET.toLong()
        transferStarted(dataSpec)
        return bytesLeft
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesLeft == 0L) return C.RESULT_END_OF_INPUT
        val toRead = if (bytesLeft == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesLeft).toInt()
        val read = stream?.read(buffer, offset, toRead) ?: return C.RESULT_END_OF_INPUT
        if (read == -1) return C.RESULT_END_OF_INPUT
        if (bytesLeft != C.LENGTH_UNSET.toLong()) bytesLeft -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        val wasOpen = response != null
        stream = null
        response?.close()
        response = null
        uri = null
        if (wasOpen) transferEnded()
    }

    /** Makes an [OkHttpDataSource] per player source, all on the one client. */
    class Factory(private val callFactory: Call.Factory) : DataSource.Factory {
        override fun createDataSource(): DataSource = OkHttpDataSource(callFactory)
    }
}
