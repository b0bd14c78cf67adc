package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the end-of-utterance update of a StreamingResponse; no caller reads or sets its fields, so it declares none.
 */
public final class HintMapper extends
        GeneratedMessageLite<HintMapper, HintMapper.HintMapperBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<HintMapper> PARSER;
    private static final HintMapper DEFAULT_INSTANCE;

    private HintMapper() {
    }

    public static HintMapperBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HintMapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class HintMapperBuilder extends
            Builder<HintMapper, HintMapperBuilder> implements
            MessageLiteOrBuilder {
        private HintMapperBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HintMapper();
            case NEW_BUILDER:
                return new HintMapperBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<HintMapper> parser = PARSER;
                if (null == parser) {
                    synchronized (HintMapper.class) {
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
        DEFAULT_INSTANCE = new HintMapper();
        registerDefaultInstance(HintMapper.class, DEFAULT_INSTANCE);
    }
}
