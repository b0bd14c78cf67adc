package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the text normalization options of RecognitionSettings; no caller reads or sets its fields, so it declares none.
 */
public final class TextNormalization extends
        GeneratedMessageLite<TextNormalization, TextNormalization.TextNormalizationBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<TextNormalization> PARSER;
    private static final TextNormalization DEFAULT_INSTANCE;

    private TextNormalization() {
    }

    public static TextNormalizationBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TextNormalization getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class TextNormalizationBuilder extends
            Builder<TextNormalization, TextNormalizationBuilder> implements
            MessageLiteOrBuilder {
        private TextNormalizationBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextNormalization();
            case NEW_BUILDER:
                return new TextNormalizationBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<TextNormalization> parser = PARSER;
                if (null == parser) {
                    synchronized (TextNormalization.class) {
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
        DEFAULT_INSTANCE = new TextNormalization();
        registerDefaultInstance(TextNormalization.class, DEFAULT_INSTANCE);
    }
}
