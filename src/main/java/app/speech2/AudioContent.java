package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioContent extends
        GeneratedMessageLite<AudioContent, AudioContent.AudioContentBuilder>
        implements MessageLiteOrBuilder {

    private static final AudioContent DEFAULT_INSTANCE;
    private int audioSourceCase_ = 0;
    private Object audioSource_;
    public static final int CONTENT_FIELD_NUMBER = 1;
    public static final int AUDIO_SPEC_FIELD_NUMBER = 2;
    private AudioInput audioSpec_;
    private static volatile Parser<AudioContent> PARSER;

    private AudioContent() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioContent();
            case NEW_BUILDER:
                return new AudioContentBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"audioSource_", "audioSourceCase_", "audioSpec_"};
                String info = "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001=\0\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AudioContent> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class AudioContentBuilder extends GeneratedMessageLite.Builder<AudioContent, AudioContentBuilder> implements MessageLiteOrBuilder {
        private AudioContentBuilder() {
            super(AudioContent.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new AudioContent();
        registerDefaultInstance(AudioContent.class, DEFAULT_INSTANCE);
    }
}
