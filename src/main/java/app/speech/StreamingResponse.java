package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StreamingResponse extends
        GeneratedMessageLite<StreamingResponse, StreamingResponse.StreamingResponseBuilder> implements
        MessageLiteOrBuilder {

  public static final int SESSION_UUID_FIELD_NUMBER = 1;
  private RequestTracking sessionUuid_;
  public static final int AUDIO_CURSORS_FIELD_NUMBER = 2;
  private AudioCursors audioCursors_;
  public static final int RESPONSE_WALL_TIME_MS_FIELD_NUMBER = 3;
  private long responseWallTimeMs_;
  public static final int PARTIAL_FIELD_NUMBER = 4;
  public static final int FINAL_FIELD_NUMBER = 5;
  public static final int EOU_UPDATE_FIELD_NUMBER = 6;
  public static final int FINAL_REFINEMENT_FIELD_NUMBER = 7;
  public static final int STATUS_CODE_FIELD_NUMBER = 8;

  private static volatile Parser<StreamingResponse> PARSER;
  private static final StreamingResponse DEFAULT_INSTANCE;
  private Object event_;
  private int eventCase_ = 0;

  public static final class StreamingResponseBuilder extends Builder<StreamingResponse, StreamingResponseBuilder> implements
          MessageLiteOrBuilder {

    private StreamingResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public enum EventCase {
    PARTIAL(4),
    FINAL(5),
    EOU_UPDATE(6),
    FINAL_REFINEMENT(7),
    STATUS_CODE(8),
    EVENT_NOT_SET(0);

    private final int value;

    EventCase(int value) {
      this.value = value;
    }

    public static EventCase forNumber(int value) {
      switch (value) {
        case 4: return PARTIAL;
        case 5: return FINAL;
        case 6: return EOU_UPDATE;
        case 7: return FINAL_REFINEMENT;
        case 8: return STATUS_CODE;
        case 0: return EVENT_NOT_SET;
        default: return null;
      }
    }

    public int getNumber() {
      return this.value;
    }

    @Deprecated
    public static EventCase valueOf(int value) {
      return forNumber(value);
    }
  }

  @Override
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StreamingResponse();
      case NEW_BUILDER:
        return new StreamingResponseBuilder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "event_",
          "eventCase_",
          "sessionUuid_",
          "audioCursors_",
          "responseWallTimeMs_",
          FavoritesController.class,
          FavoritesController.class,
          HintMapper.class,
          MeasureParamsMapper.class,
          StatusCode.class,
        };
        String info =
            "\u0000\u0008\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002"
            + "\t\u0003\u0002\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000";
        return newMessageInfo(
                DEFAULT_INSTANCE,
                info,
                objects
        );
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<StreamingResponse> parser = PARSER;
        if (null == parser) {
          synchronized (StreamingResponse.class) {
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

  public static StreamingResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private StreamingResponse() {
  }

  public FavoritesController getPartial() {
    if (eventCase_ == 4) {
       return (FavoritesController) event_;
    }
    return FavoritesController.getDefaultInstance();
  }

  public EventCase getEventCase() {
    return EventCase.forNumber(eventCase_);
  }

  static {
    DEFAULT_INSTANCE = new StreamingResponse();
    registerDefaultInstance(StreamingResponse.class, DEFAULT_INSTANCE);      // register the default instance with GeneratedMessageLite

  }

  public FavoritesController getFinal() {
    if (eventCase_ == 5) {
       return (FavoritesController) event_;
    }
    return FavoritesController.getDefaultInstance();
  }
}
