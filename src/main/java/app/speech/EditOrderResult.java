package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the session options event of a StreamingRequest; no caller reads or sets its fields, so it declares none.
 */
public final class EditOrderResult extends
        GeneratedMessageLite<EditOrderResult, EditOrderResult.EditOrderResultBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<EditOrderResult> PARSER;
    private static final EditOrderResult DEFAULT_INSTANCE;

    private EditOrderResult() {
    }

    public static EditOrderResultBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static EditOrderResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class EditOrderResultBuilder extends
            Builder<EditOrderResult, EditOrderResultBuilder> implements
            MessageLiteOrBuilder {
        private EditOrderResultBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EditOrderResult();
            case NEW_BUILDER:
                return new EditOrderResultBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<EditOrderResult> parser = PARSER;
                if (null == parser) {
                    synchronized (EditOrderResult.class) {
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
        DEFAULT_INSTANCE = new EditOrderResult();
        registerDefaultInstance(EditOrderResult.class, DEFAULT_INSTANCE);
    }
}
