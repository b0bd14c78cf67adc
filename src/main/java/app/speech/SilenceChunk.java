package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SilenceChunk extends
        GeneratedMessageLite<SilenceChunk, SilenceChunk.SilenceChunkBuilder> implements
        MessageLiteOrBuilder {
    public static final int DURATION_MS_FIELD_NUMBER = 1;
    private long durationMs_;

    private static volatile Parser<SilenceChunk> PARSER;
    private static final SilenceChunk DEFAULT_INSTANCE;

    private SilenceChunk() {
    }

    public static final class SilenceChunkBuilder extends
            Builder<SilenceChunk, SilenceChunkBuilder> implements
            MessageLiteOrBuilder {
        private SilenceChunkBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SilenceChunk();
            case NEW_BUILDER:
                return new SilenceChunkBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "durationMs_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000"
                                + "\u0001\u0002";
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects
                );
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SilenceChunk> parser = PARSER;
                if (null == parser) {
                    synchronized (SilenceChunk.class) {
                        parser = PARSER;
                        if (null == parser) {
                            parser =
                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new SilenceChunk();
        registerDefaultInstance(SilenceChunk.class, DEFAULT_INSTANCE);          // register the default instance with GeneratedMessageLite
    }
}
