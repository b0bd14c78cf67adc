package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the external classifier choice of ClassifierSettings; no caller reads or sets its fields, so it declares none.
 */
public final class ExternalClassifier extends
        GeneratedMessageLite<ExternalClassifier, ExternalClassifier.ExternalClassifierBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<ExternalClassifier> PARSER;
    private static final ExternalClassifier DEFAULT_INSTANCE;

    private ExternalClassifier() {
    }

    public static ExternalClassifierBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ExternalClassifier getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ExternalClassifierBuilder extends
            Builder<ExternalClassifier, ExternalClassifierBuilder> implements
            MessageLiteOrBuilder {
        private ExternalClassifierBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExternalClassifier();
            case NEW_BUILDER:
                return new ExternalClassifierBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ExternalClassifier> parser = PARSER;
                if (null == parser) {
                    synchronized (ExternalClassifier.class) {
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
        DEFAULT_INSTANCE = new ExternalClassifier();
        registerDefaultInstance(ExternalClassifier.class, DEFAULT_INSTANCE);
    }
}
