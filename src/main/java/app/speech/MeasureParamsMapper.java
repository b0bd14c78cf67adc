package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the final refinement update of a StreamingResponse; no caller reads or sets its fields, so it declares none.
 */
public final class MeasureParamsMapper extends
        GeneratedMessageLite<MeasureParamsMapper, MeasureParamsMapper.MeasureParamsMapperBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<MeasureParamsMapper> PARSER;
    private static final MeasureParamsMapper DEFAULT_INSTANCE;

    private MeasureParamsMapper() {
    }

    public static MeasureParamsMapperBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MeasureParamsMapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class MeasureParamsMapperBuilder extends
            Builder<MeasureParamsMapper, MeasureParamsMapperBuilder> implements
            MessageLiteOrBuilder {
        private MeasureParamsMapperBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MeasureParamsMapper();
            case NEW_BUILDER:
                return new MeasureParamsMapperBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<MeasureParamsMapper> parser = PARSER;
                if (null == parser) {
                    synchronized (MeasureParamsMapper.class) {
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
        DEFAULT_INSTANCE = new MeasureParamsMapper();
        registerDefaultInstance(MeasureParamsMapper.class, DEFAULT_INSTANCE);
    }
}
