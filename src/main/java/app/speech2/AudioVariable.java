package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioVariable extends
        GeneratedMessageLite<AudioVariable, AudioVariable.AudioVariableBuilder> implements MessageLiteOrBuilder {

    private static final AudioVariable DEFAULT_INSTANCE = new AudioVariable();

    public static final int VARIABLE_NAME_FIELD_NUMBER = 1;
    private String variableName_ = "";
    public static final int VARIABLE_START_MS_FIELD_NUMBER = 2;
    private long variableStartMs_;
    public static final int VARIABLE_LENGTH_MS_FIELD_NUMBER = 3;
    private long variableLengthMs_;
    private static volatile Parser<AudioVariable> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(AudioVariable.class, DEFAULT_INSTANCE);
    }

    private AudioVariable() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioVariable();
            case NEW_BUILDER:
                return new AudioVariableBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"variableName_", "variableStartMs_", "variableLengthMs_"};
                String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0002\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AudioVariable> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioVariable.class) {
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

    public static final class AudioVariableBuilder extends GeneratedMessageLite.Builder<AudioVariable, AudioVariableBuilder>
            implements MessageLiteOrBuilder {
        private AudioVariableBuilder() {
            super(AudioVariable.DEFAULT_INSTANCE);
        }
    }
}
