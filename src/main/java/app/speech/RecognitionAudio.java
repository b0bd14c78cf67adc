package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecognitionAudio extends
        GeneratedMessageLite<RecognitionAudio, RecognitionAudio.RecognitionAudioBuilder> implements
        MessageLiteOrBuilder {

    public static final int RAW_AUDIO_FIELD_NUMBER = 1;
    public static final int CONTAINER_AUDIO_FIELD_NUMBER = 2;

    private static volatile Parser<RecognitionAudio> PARSER;
    private static final RecognitionAudio DEFAULT_INSTANCE;
    private Object audioFormat_;
    private int audioFormatCase_ = 0;

    public static final class RecognitionAudioBuilder extends
            Builder<RecognitionAudio, RecognitionAudioBuilder> implements
            MessageLiteOrBuilder {

        public RecognitionAudioBuilder setRawAudio(
                AudioConfig.AudioConfigBuilder builderForValue) {
            copyOnWrite();
            ((RecognitionAudio) instance).setRawAudio(builderForValue.build());
            return this;
        }

        private RecognitionAudioBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecognitionAudio();
            case NEW_BUILDER:
                return new RecognitionAudio.RecognitionAudioBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "audioFormat_",
                        "audioFormatCase_",
                        AudioConfig.class,
                        ContainerAudio.class,
                };
                String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000"
                                + "\u0001<\u0000\u0002<\u0000";
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RecognitionAudio> parser = PARSER;
                if (null == parser) {
                    synchronized (RecognitionAudio.class) {
                        parser = PARSER;
                        if (null == parser) {
                            parser =
                                    new DefaultInstanceBasedParser<RecognitionAudio>(DEFAULT_INSTANCE);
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

    private void setRawAudio(AudioConfig value) {
        value.getClass();

        audioFormat_ = value;
        audioFormatCase_ = 1;
    }

    private RecognitionAudio() {
    }

    public static RecognitionAudioBuilder newBuilder() {
        return (RecognitionAudioBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DEFAULT_INSTANCE = new RecognitionAudio();
        registerDefaultInstance(RecognitionAudio.class, DEFAULT_INSTANCE);              // register the default instance with GeneratedMessageLite
    }
}
