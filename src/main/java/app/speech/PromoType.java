package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for one recognized word of a SpeechAlternative; no caller reads or sets its fields, so it declares none.
 */
public final class PromoType extends
        GeneratedMessageLite<PromoType, PromoType.PromoTypeBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<PromoType> PARSER;
    private static final PromoType DEFAULT_INSTANCE;

    private PromoType() {
    }

    public static PromoTypeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PromoType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class PromoTypeBuilder extends
            Builder<PromoType, PromoTypeBuilder> implements
            MessageLiteOrBuilder {
        private PromoTypeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PromoType();
            case NEW_BUILDER:
                return new PromoTypeBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PromoType> parser = PARSER;
                if (null == parser) {
                    synchronized (PromoType.class) {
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
        DEFAULT_INSTANCE = new PromoType();
        registerDefaultInstance(PromoType.class, DEFAULT_INSTANCE);
    }
}
