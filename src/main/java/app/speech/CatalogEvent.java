package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the end-of-utterance event of a StreamingRequest; no caller reads or sets its fields, so it declares none.
 */
public final class CatalogEvent extends
        GeneratedMessageLite<CatalogEvent, CatalogEvent.CatalogEventBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<CatalogEvent> PARSER;
    private static final CatalogEvent DEFAULT_INSTANCE;

    private CatalogEvent() {
    }

    public static CatalogEventBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CatalogEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class CatalogEventBuilder extends
            Builder<CatalogEvent, CatalogEventBuilder> implements
            MessageLiteOrBuilder {
        private CatalogEventBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CatalogEvent();
            case NEW_BUILDER:
                return new CatalogEventBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CatalogEvent> parser = PARSER;
                if (null == parser) {
                    synchronized (CatalogEvent.class) {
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
        DEFAULT_INSTANCE = new CatalogEvent();
        registerDefaultInstance(CatalogEvent.class, DEFAULT_INSTANCE);
    }
}
