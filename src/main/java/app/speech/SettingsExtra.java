package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message for the default classifier choice of ClassifierSettings; no caller reads or sets its fields, so it declares none.
 */
public final class SettingsExtra extends
        GeneratedMessageLite<SettingsExtra, SettingsExtra.SettingsExtraBuilder> implements
        MessageLiteOrBuilder {

    private static volatile Parser<SettingsExtra> PARSER;
    private static final SettingsExtra DEFAULT_INSTANCE;

    private SettingsExtra() {
    }

    public static SettingsExtraBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsExtra getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class SettingsExtraBuilder extends
            Builder<SettingsExtra, SettingsExtraBuilder> implements
            MessageLiteOrBuilder {
        private SettingsExtraBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SettingsExtra();
            case NEW_BUILDER:
                return new SettingsExtraBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SettingsExtra> parser = PARSER;
                if (null == parser) {
                    synchronized (SettingsExtra.class) {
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
        DEFAULT_INSTANCE = new SettingsExtra();
        registerDefaultInstance(SettingsExtra.class, DEFAULT_INSTANCE);
    }
}
