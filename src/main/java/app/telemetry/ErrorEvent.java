package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

/** Protobuf message holding the details of an error. */
public final class ErrorEvent
    extends GeneratedMessageLite<ErrorEvent, ErrorEvent.Builder>
    implements ErrorEventOrBuilder {
  public ErrorEvent() {
    super();
    errorType_ = "";
    message_ = "";
    filename_ = "";
    pageUrl_ = "";
    errorSource_ = "";
  }

  // Presence bits: filename 0x1, line number 0x2, column number 0x4, error source 0x8.
  private int bitField0_;
  public static final int ERROR_TYPE_FIELD_NUMBER = 1;
  private String errorType_;

  public static final int RELATIVE_TIME_FIELD_NUMBER = 2;
  private long relativeTime_;

  private void setRelativeTime(long value) {

    relativeTime_ = value;
  }

  public static final int MESSAGE_FIELD_NUMBER = 3;
  private String message_;

  private void setMessage(
      String value) {
message_ = value;
  }

  public static final int FILENAME_FIELD_NUMBER = 4;
  private String filename_;

  private void setFilename(
      String value) {
    bitField0_ |= 0x00000001;
filename_ = value;
  }

  public static final int LINE_NUMBER_FIELD_NUMBER = 5;
  private int lineNumber_;

  private void setLineNumber(int value) {
    bitField0_ |= 0x00000002;
    lineNumber_ = value;
  }

  public static final int COL_NUMBER_FIELD_NUMBER = 6;
  private int colNumber_;

  private void setColNumber(int value) {
    bitField0_ |= 0x00000004;
    colNumber_ = value;
  }

  public static final int PAGE_URL_FIELD_NUMBER = 7;
  private String pageUrl_;

  public static final int ERROR_SOURCE_FIELD_NUMBER = 8;
  private String errorSource_;

  private void setErrorSource(
      String value) {
    bitField0_ |= 0x00000008;
errorSource_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.a_2<
          ErrorEvent, Builder> implements
      ErrorEventOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final void setRelativeTime(long value) {
      h();
      instance.setRelativeTime(value);
    }

    public final void setMessage(
        String value) {
      h();
      instance.setMessage(value);
    }

    public final void setFilename(
        String value) {
      h();
      instance.setFilename(value);
    }

    public final void setLineNumber(int value) {
      h();
      instance.setLineNumber(value);
    }

    public final void setColNumber(int value) {
      h();
      instance.setColNumber(value);
    }

    public final void setErrorSource(
        String value) {
      h();
      instance.setErrorSource(value);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.f_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ErrorEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "errorType_",
            "relativeTime_",
            "message_",
            "filename_",
            "lineNumber_",
            "colNumber_",
            "pageUrl_",
            "errorSource_",
          };
          String info =
              "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003"
              + "\u0208\u0004\u1208\u0000\u0005\u100b\u0001\u0006\u100b\u0002\u0007\u0208\b\u1208"
              + "\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageMarker<ErrorEvent> parser = PARSER;
        if (parser == null) {
          synchronized (ErrorEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.b_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ErrorEvent DEFAULT_INSTANCE;
  static {
    ErrorEvent defaultInstance = new ErrorEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ErrorEvent.class, defaultInstance);
  }
  public static ErrorEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile MessageMarker<ErrorEvent> PARSER;
}
