package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the partial and final alternative updates of a StreamingResponse; no caller reads or sets its fields, so it declares none.
 */
public final class FavoritesController extends
        GeneratedMessageLite<FavoritesController, FavoritesController.FavoritesControllerBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<FavoritesController> PARSER;
    private static final FavoritesController DEFAULT_INSTANCE;

    private FavoritesController() {
    }

    public static FavoritesControllerBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FavoritesController getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class FavoritesControllerBuilder extends
            Builder<FavoritesController, FavoritesControllerBuilder> implements
            MessageLiteOrBuilder {
        private FavoritesControllerBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FavoritesController();
            case NEW_BUILDER:
                return new FavoritesControllerBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FavoritesController> parser = PARSER;
                if (null == parser) {
                    synchronized (FavoritesController.class) {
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
        DEFAULT_INSTANCE = new FavoritesController();
        registerDefaultInstance(FavoritesController.class, DEFAULT_INSTANCE);
    }
}
