package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the status code event of a StreamingResponse; no caller reads or sets its fields, so it declares none.
 */
public final class StatusCode extends
        GeneratedMessageLite<StatusCode, StatusCode.StatusCodeBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<StatusCode> PARSER;
    private static final StatusCode DEFAULT_INSTANCE;

    private StatusCode() {
    }

    public static StatusCodeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StatusCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class StatusCodeBuilder extends
            Builder<StatusCode, StatusCodeBuilder> implements
            MessageLiteOrBuilder {
        private StatusCodeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusCode();
            case NEW_BUILDER:
                return new StatusCodeBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<StatusCode> parser = PARSER;
                if (null == parser) {
                    synchronized (StatusCode.class) {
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
        DEFAULT_INSTANCE = new StatusCode();
        registerDefaultInstance(StatusCode.class, DEFAULT_INSTANCE);
    }
}
