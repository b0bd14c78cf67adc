package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RequestTracking extends
        GeneratedMessageLite<RequestTracking, RequestTracking.RequestTrackingBuilder> implements
        MessageLiteOrBuilder {
    private static final RequestTracking DEFAULT_INSTANCE;
    private static volatile Parser<RequestTracking> PARSER;
    public static final int USER_REQUEST_ID_FIELD_NUMBER = 2;
    public static final int UUID_FIELD_NUMBER = 1;
    private String userRequestId_ = "";
    private String uuid_ = "";

    private RequestTracking() {
    }

    static {
        RequestTracking requestTracking = new RequestTracking();
        DEFAULT_INSTANCE = requestTracking;
        GeneratedMessageLite.registerDefaultInstance(RequestTracking.class, requestTracking);
    }

    public static final class RequestTrackingBuilder extends GeneratedMessageLite.Builder<RequestTracking, RequestTrackingBuilder> implements MessageLiteOrBuilder {
        private RequestTrackingBuilder() {
            super(RequestTracking.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestTracking();
            case NEW_BUILDER:
                return new RequestTrackingBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"uuid_", "userRequestId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RequestTracking> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (RequestTracking.class) {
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
