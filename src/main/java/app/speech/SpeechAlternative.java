package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SpeechAlternative extends
        GeneratedMessageLite<SpeechAlternative, SpeechAlternative.SpeechAlternativeBuilder> implements
        MessageLiteOrBuilder {
    public static final int CONFIDENCE_FIELD_NUMBER = 5;
    private static final SpeechAlternative DEFAULT_INSTANCE;
    public static final int END_TIME_MS_FIELD_NUMBER = 4;
    private static volatile Parser<SpeechAlternative> PARSER;
    public static final int START_TIME_MS_FIELD_NUMBER = 3;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int WORDS_FIELD_NUMBER = 1;
    private double confidence_;
    private long endTimeMs_;
    private long startTimeMs_;
    private String text_ = "";
    private Internal.ProtobufList<PromoType> words_ = GeneratedMessageLite.emptyProtobufList();

    private SpeechAlternative() {
    }

    static {
        SpeechAlternative speechAlternative = new SpeechAlternative();
        DEFAULT_INSTANCE = speechAlternative;
        GeneratedMessageLite.registerDefaultInstance(SpeechAlternative.class, speechAlternative);
    }

    public String getText() {
        return this.text_;
    }

    public static final class SpeechAlternativeBuilder extends GeneratedMessageLite.Builder<SpeechAlternative, SpeechAlternativeBuilder> implements MessageLiteOrBuilder {
        private SpeechAlternativeBuilder() {
            super(SpeechAlternative.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SpeechAlternative();
            case NEW_BUILDER:
                return new SpeechAlternativeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u0000", new Object[]{"words_", PromoType.class, "text_", "startTimeMs_", "endTimeMs_", "confidence_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SpeechAlternative> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (SpeechAlternative.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
