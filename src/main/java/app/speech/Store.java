package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the audio chunk event of a StreamingRequest; no caller reads or sets its fields, so it declares none.
 */
public final class Store extends
        GeneratedMessageLite<Store, Store.StoreBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<Store> PARSER;
    private static final Store DEFAULT_INSTANCE;

    private Store() {
    }

    public static StoreBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Store getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class StoreBuilder extends
            Builder<Store, StoreBuilder> implements
            MessageLiteOrBuilder {
        private StoreBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Store();
            case NEW_BUILDER:
                return new StoreBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Store> parser = PARSER;
                if (null == parser) {
                    synchronized (Store.class) {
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
        DEFAULT_INSTANCE = new Store();
        registerDefaultInstance(Store.class, DEFAULT_INSTANCE);
    }
}
