package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AudioConfig extends
        GeneratedMessageLite<AudioConfig, AudioConfig.Builder> implements
        MessageLiteOrBuilder {
    private AudioConfig() {
    }

    public static final int AUDIO_ENCODING_FIELD_NUMBER = 1;
    private int audioEncoding_;

    public static final int SAMPLE_RATE_HERTZ_FIELD_NUMBER = 2;
    private long sampleRateHertz_;

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AudioConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "audioEncoding_",
                        "sampleRateHertz_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AudioConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AudioConfig>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AudioConfig, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final AudioConfig DEFAULT_INSTANCE;

    static {
        AudioConfig defaultInstance = new AudioConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AudioConfig.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<AudioConfig> PARSER;
}
