package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TextTemplate extends
        GeneratedMessageLite<TextTemplate, TextTemplate.Builder> implements
        MessageLiteOrBuilder {
    private TextTemplate() {
    }

    public static final int TEXT_TEMPLATE_FIELD_NUMBER = 1;
    private String textTemplate_ = "";
    public static final int VARIABLES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TemplateVariable> variables_ = emptyProtobufList();

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextTemplate();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "textTemplate_",
                        "variables_",
                        TemplateVariable.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TextTemplate> parser = PARSER;
                if (parser == null) {
                    synchronized (TextTemplate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TextTemplate>(DEFAULT_INSTANCE);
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
                    TextTemplate, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final TextTemplate DEFAULT_INSTANCE;

    static {
        TextTemplate defaultInstance = new TextTemplate();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TextTemplate.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<TextTemplate> PARSER;
}
