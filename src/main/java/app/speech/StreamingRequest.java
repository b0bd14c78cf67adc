package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StreamingRequest extends
        GeneratedMessageLite<StreamingRequest, StreamingRequest.StreamingRequestBuilder> implements
        MessageLiteOrBuilder {

  public static final int SESSION_OPTIONS_FIELD_NUMBER = 1;
  public static final int CHUNK_FIELD_NUMBER = 2;
  public static final int SILENCE_CHUNK_FIELD_NUMBER = 3;
  public static final int EOU_FIELD_NUMBER = 4;

  private static volatile Parser<StreamingRequest> PARSER;
  private static final StreamingRequest DEFAULT_INSTANCE;

  private Object event_;
  private int eventCase_ = 0;

  private void setSessionOptions(EditOrderResult value) {
    value.getClass();

    event_ = value;
    eventCase_ = 1;
  }

  private void setChunk(Store value) {
    value.getClass();

    event_ = value;
    eventCase_ = 2;
  }

  public static StreamingRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class StreamingRequestBuilder extends Builder<StreamingRequest, StreamingRequestBuilder> implements
          MessageLiteOrBuilder {
    public StreamingRequestBuilder setSessionOptions(EditOrderResult value) {
      copyOnWrite();
      instance.setSessionOptions(value);

      return this;
    }

    public StreamingRequestBuilder setChunk(Store value) {
      copyOnWrite();
      instance.setChunk(value);
      return this;
    }

    private StreamingRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StreamingRequest();
      case NEW_BUILDER:
        return new StreamingRequestBuilder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "event_",
          "eventCase_",
          EditOrderResult.class,
          Store.class,
          SilenceChunk.class,
          CatalogEvent.class,
        };
        String info =
            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000"
            + "\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000";
        return newMessageInfo(
                DEFAULT_INSTANCE,
                info,
                objects
        );
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<StreamingRequest> parser = PARSER;
        if (null == parser) {
          synchronized (StreamingRequest.class) {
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

  public static StreamingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private StreamingRequest() {
  }

  static {
    DEFAULT_INSTANCE = new StreamingRequest();
    registerDefaultInstance(StreamingRequest.class, DEFAULT_INSTANCE);
  }
}
