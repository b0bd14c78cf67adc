package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VoiceParams extends
        GeneratedMessageLite<VoiceParams, VoiceParams.Builder> implements
        MessageLiteOrBuilder {
    private VoiceParams() {
    }

    // Oneof: hintCase_ holds the field number of the value stored in hint_.
    private int hintCase_ = 0;
    private Object hint_;

    public static final int VOICE_FIELD_NUMBER = 1;
    public static final int AUDIO_TEMPLATE_FIELD_NUMBER = 2;
    public static final int SPEED_FIELD_NUMBER = 3;
    public static final int VOLUME_FIELD_NUMBER = 4;
    public static final int ROLE_FIELD_NUMBER = 5;

    private void setVolume(double value) {
        hintCase_ = 4;
        hint_ = value;
    }

    private void setSpeed(double value) {
        hintCase_ = 3;
        hint_ = value;
    }

    private void setVoice(String value) {
        value.getClass();
        hintCase_ = 1;
        hint_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VoiceParams();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "hint_",
                        "hintCase_",
                        SynthesisInput.class,
                };
                String info =
                        "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u023b\u0000" +
                                "\u0002<\u0000\u00033\u0000\u00043\u0000\u0005\u023b\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VoiceParams> parser = PARSER;
                if (parser == null) {
                    synchronized (VoiceParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VoiceParams>(DEFAULT_INSTANCE);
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VoiceParams, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSpeed(double value) {
            copyOnWrite();
            ((VoiceParams) instance).setSpeed(value);
            return this;
        }

        public Builder setVolume(double value) {
            copyOnWrite();
            ((VoiceParams) instance).setVolume(value);
            return this;
        }

        public Builder setVoice(String value) {
            copyOnWrite();
            ((VoiceParams) instance).setVoice(value);
            return this;
        }
    }

    private static final VoiceParams DEFAULT_INSTANCE;

    static {
        VoiceParams defaultInstance = new VoiceParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                VoiceParams.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<VoiceParams> PARSER;
}
