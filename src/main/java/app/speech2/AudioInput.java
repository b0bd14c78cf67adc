package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AudioInput extends
        GeneratedMessageLite<AudioInput, AudioInput.Builder> implements
        MessageLiteOrBuilder {
    private AudioInput() {
    }

    // Oneof: audioFormatCase_ holds the field number of the value stored in audioFormat_.
    private int audioFormatCase_ = 0;
    private Object audioFormat_;

    public static final int RAW_AUDIO_FIELD_NUMBER = 1;
    public static final int CONTAINER_AUDIO_FIELD_NUMBER = 2;

    private void setContainerAudio(ContainerAudioSpec value) {
        value.getClass();
        audioFormat_ = value;
        audioFormatCase_ = 2;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AudioInput();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "audioFormat_",
                        "audioFormatCase_",
                        AudioConfig.class,
                        ContainerAudioSpec.class,
                };
                String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000" +
                                "\u0002<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AudioInput> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioInput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AudioInput>(DEFAULT_INSTANCE);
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
                    AudioInput, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContainerAudio(
                ContainerAudioSpec.ContainerAudioSpecBuilder builderForValue) {
            copyOnWrite();
            ((AudioInput) instance).setContainerAudio(builderForValue.build());
            return this;
        }
    }

    private static final AudioInput DEFAULT_INSTANCE;

    static {
        AudioInput defaultInstance = new AudioInput();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AudioInput.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<AudioInput> PARSER;
}
