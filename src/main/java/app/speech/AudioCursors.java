package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioCursors extends
        GeneratedMessageLite<AudioCursors, AudioCursors.AudioCursorsBuilder> implements
        MessageLiteOrBuilder {
    public static final int RECEIVED_DATA_MS_FIELD_NUMBER = 1;
    private long receivedDataMs_;
    public static final int RESET_TIME_MS_FIELD_NUMBER = 2;
    private long resetTimeMs_;
    public static final int PARTIAL_TIME_MS_FIELD_NUMBER = 3;
    private long partialTimeMs_;
    public static final int FINAL_TIME_MS_FIELD_NUMBER = 4;
    private long finalTimeMs_;
    public static final int FINAL_INDEX_FIELD_NUMBER = 5;
    private long finalIndex_;
    public static final int EOU_TIME_MS_FIELD_NUMBER = 6;
    private long eouTimeMs_;

    private static volatile Parser<AudioCursors> PARSER;
    private static final AudioCursors DEFAULT_INSTANCE;

    private AudioCursors() {
    }

    public static final class AudioCursorsBuilder extends
            Builder<AudioCursors, AudioCursorsBuilder> implements
            MessageLiteOrBuilder {
        private AudioCursorsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioCursors();
            case NEW_BUILDER:
                return new AudioCursorsBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "receivedDataMs_",
                        "resetTimeMs_",
                        "partialTimeMs_",
                        "finalTimeMs_",
                        "finalIndex_",
                        "eouTimeMs_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000"
                                + "\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0002"
                                + "\u0006\u0002";
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects
                );
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AudioCursors> parser = PARSER;
                if (null == parser) {
                    synchronized (AudioCursors.class) {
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
        DEFAULT_INSTANCE = new AudioCursors();
        registerDefaultInstance(AudioCursors.class, DEFAULT_INSTANCE);          // register the default instance with GeneratedMessageLite
    }
}
