package net.lorralin.frames;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Writes HTTP/2 frames.
 */
public interface FrameWriter extends Closeable {
    /**
     * Sends the HTTP/2 connection preface, which must come before any other frame.
     */
    void connectionPreface() throws IOException;

    /**
     * Informs peer that an additional {@code windowSizeIncrement} bytes can be
     * sent on {@code streamId}.
     */
    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    /**
     * Pushes frames buffered by the other calls out to the sink.
     */
    void flush() throws IOException;

    /**
     * Sends the header block for streamId. outFinished marks the last frame we send on it.
     */
    void synReply(boolean outFinished, boolean inFinished, int streamId,
                         int reserved, List<FavoritesController> headerBlock) throws IOException;

    /**
     * @param data the data to send.
     */
    void data(boolean outFinished, int streamId, okio.ppxfxbqfkf_2 data, int byteCount) throws IOException;

    /** Informs the peer that we're terminating this stream. */
    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    /**
     * Sends our own settings. Settings received from the peer are confirmed with ackSettings
     * instead.
     */
    void settings(Settings okHttpSettings) throws IOException;

    /**
     * Send {@code GOAWAY} to the remote peer.
     *
     * @param lastGoodStreamId the last stream ID which this peer expects to have processed.
     * @param errorCode reason for closing this connection.
     * @param debugData opaque debug data to send.
     */
    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData)
            throws IOException;

    /**
     * Send a connection ping.
     */
    void ping(boolean reply, int payload1, int payload2) throws IOException;

    /**
     * Accept settings our peer has sent.
     *
     * @param peerSettings the settings received from the peer.
     */
    void ackSettings(Settings peerSettings) throws IOException;

    /**
     * Returns the maximum length of a call to {@link #data}.
     */
    int maxDataLength();
}
