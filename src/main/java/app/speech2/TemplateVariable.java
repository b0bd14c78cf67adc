package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TemplateVariable extends
        GeneratedMessageLite<TemplateVariable, TemplateVariable.Builder> implements
        MessageLiteOrBuilder {
    private TemplateVariable() {
    }

    public static final int VARIABLE_NAME_FIELD_NUMBER = 1;
    private String variableName_ = "";
    public static final int VARIABLE_VALUE_FIELD_NUMBER = 2;
    private String variableValue_ = "";

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TemplateVariable();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "variableName_",
                        "variableValue_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TemplateVariable> parser = PARSER;
                if (parser == null) {
                    synchronized (TemplateVariable.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TemplateVariable>(DEFAULT_INSTANCE);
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
                    TemplateVariable, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final TemplateVariable DEFAULT_INSTANCE;

    static {
        TemplateVariable defaultInstance = new TemplateVariable();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TemplateVariable.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<TemplateVariable> PARSER;
}
