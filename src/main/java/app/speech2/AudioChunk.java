package app.speech2;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioChunk extends GeneratedMessageLite<AudioChunk, AudioChunk.AudioChunkBuilder> implements MessageLiteOrBuilder {

    private static final AudioChunk DEFAULT_INSTANCE = new AudioChunk();

    public static final int DATA_FIELD_NUMBER = 1;
    private ByteString data_ = ByteString.EMPTY;
    private static volatile Parser<AudioChunk> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(AudioChunk.class, DEFAULT_INSTANCE);
    }

    private AudioChunk() {
    }

    public static AudioChunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioChunk();
            case NEW_BUILDER:
                return new AudioChunkBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"data_"};
                String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AudioChunk> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioChunk.class) {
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

    public ByteString getData() {
        return data_;
    }

    public static final class AudioChunkBuilder extends
            GeneratedMessageLite.Builder<AudioChunk, AudioChunk.AudioChunkBuilder> implements MessageLiteOrBuilder {
        private AudioChunkBuilder() {
            super(AudioChunk.DEFAULT_INSTANCE);
        }
    }
}
