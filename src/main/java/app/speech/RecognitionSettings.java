package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecognitionSettings extends
        GeneratedMessageLite<RecognitionSettings, RecognitionSettings.RecognitionSettingsBuilder> implements
        MessageLiteOrBuilder {
    public static final int AUDIO_FORMAT_FIELD_NUMBER = 2;
    public static final int AUDIO_PROCESSING_TYPE_FIELD_NUMBER = 5;
    private static final RecognitionSettings DEFAULT_INSTANCE;
    public static final int LANGUAGE_RESTRICTION_FIELD_NUMBER = 4;
    public static final int MODEL_FIELD_NUMBER = 1;
    private static volatile Parser<RecognitionSettings> PARSER;
    public static final int TEXT_NORMALIZATION_FIELD_NUMBER = 3;
    private RecognitionAudio audioFormat_;
    private int audioProcessingType_;
    private LanguageRestriction languageRestriction_;
    private String model_ = "";
    private TextNormalization textNormalization_;

    private void setTextNormalization(TextNormalization textNormalization) {
        textNormalization.getClass();
        this.textNormalization_ = textNormalization;
    }

    private void setAudioFormat(RecognitionAudio recognitionAudio) {
        recognitionAudio.getClass();
        this.audioFormat_ = recognitionAudio;
    }

    private RecognitionSettings() {
    }

    static {
        RecognitionSettings recognitionSettings = new RecognitionSettings();
        DEFAULT_INSTANCE = recognitionSettings;
        GeneratedMessageLite.registerDefaultInstance(RecognitionSettings.class, recognitionSettings);
    }

    public static RecognitionSettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setLanguageRestriction(LanguageRestriction languageRestriction) {
        languageRestriction.getClass();
        this.languageRestriction_ = languageRestriction;
    }

    public static final class RecognitionSettingsBuilder extends GeneratedMessageLite.Builder<RecognitionSettings, RecognitionSettingsBuilder> implements MessageLiteOrBuilder {
        public RecognitionSettingsBuilder setAudioFormat(RecognitionAudio recognitionAudio) {
            copyOnWrite();
            ((RecognitionSettings) this.instance).setAudioFormat(recognitionAudio);
            return this;
        }

        public RecognitionSettingsBuilder setTextNormalization(TextNormalization textNormalization) {
            copyOnWrite();
            ((RecognitionSettings) this.instance).setTextNormalization(textNormalization);
            return this;
        }

        public RecognitionSettingsBuilder setLanguageRestriction(LanguageRestriction languageRestriction) {
            copyOnWrite();
            ((RecognitionSettings) this.instance).setLanguageRestriction(languageRestriction);
            return this;
        }

        private RecognitionSettingsBuilder() {
            super(RecognitionSettings.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RecognitionSettings();
            case NEW_BUILDER:
                return new RecognitionSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t\u0004\t\u0005\f", new Object[]{"model_", "audioFormat_", "textNormalization_", "languageRestriction_", "audioProcessingType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RecognitionSettings> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (RecognitionSettings.class) {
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
