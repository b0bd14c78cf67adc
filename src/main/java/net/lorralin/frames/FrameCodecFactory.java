package net.lorralin.frames;

/**
 * Creates frame readers and writers.
 */
public interface FrameCodecFactory {
    /**
     * The reader and the writer each take a client flag that picks the connection side.
     */
    ScreenComponent newReader(okio.eablkybsjg_2 source, boolean client);

    FrameWriter newWriter(okio.wkgbmnqykc_2 sink, boolean client);
}
