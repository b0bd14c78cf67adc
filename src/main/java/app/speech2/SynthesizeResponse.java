package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SynthesizeResponse extends
        GeneratedMessageLite<SynthesizeResponse, SynthesizeResponse.Builder> implements
        MessageLiteOrBuilder {
    private SynthesizeResponse() {
    }

    public static final int AUDIO_CHUNK_FIELD_NUMBER = 1;
    private AudioChunk audioChunk_;

    public boolean hasAudioChunk() {
        return audioChunk_ != null;
    }

    public AudioChunk getAudioChunk() {
        return audioChunk_ == null ? AudioChunk.getDefaultInstance() : audioChunk_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SynthesizeResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "audioChunk_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SynthesizeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SynthesizeResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SynthesizeResponse>(DEFAULT_INSTANCE);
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

    public static SynthesizeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SynthesizeResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final SynthesizeResponse DEFAULT_INSTANCE;

    static {
        SynthesizeResponse defaultInstance = new SynthesizeResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SynthesizeResponse.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<SynthesizeResponse> PARSER;
}
