package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SynthesisInput extends
        GeneratedMessageLite<SynthesisInput, SynthesisInput.Builder> implements
        MessageLiteOrBuilder {
    private SynthesisInput() {
    }

    public static final int AUDIO_FIELD_NUMBER = 1;
    private AudioContent audio_;
    public static final int TEXT_TEMPLATE_FIELD_NUMBER = 2;
    private TextTemplate textTemplate_;
    public static final int VARIABLES_FIELD_NUMBER = 3;
    private Internal.ProtobufList<AudioVariable> variables_ = emptyProtobufList();

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SynthesisInput();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "audio_",
                        "textTemplate_",
                        "variables_",
                        AudioVariable.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002" +
                                "\u0009\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SynthesisInput> parser = PARSER;
                if (parser == null) {
                    synchronized (SynthesisInput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SynthesisInput>(DEFAULT_INSTANCE);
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
                    SynthesisInput, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final SynthesisInput DEFAULT_INSTANCE;

    static {
        SynthesisInput defaultInstance = new SynthesisInput();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SynthesisInput.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<SynthesisInput> PARSER;
}
