package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClassifierSettings extends
        GeneratedMessageLite<ClassifierSettings, ClassifierSettings.ClassifierSettingsBuilder> implements
        MessageLiteOrBuilder {

    public static final int DEFAULT_CLASSIFIER_FIELD_NUMBER = 1;
    public static final int EXTERNAL_CLASSIFIER_FIELD_NUMBER = 2;

    private static volatile Parser<ClassifierSettings> PARSER;
    private static final ClassifierSettings DEFAULT_INSTANCE;

    private Object classifier_;
    private int classifierCase_ = 0;

    private ClassifierSettings() {
    }

    public static final class ClassifierSettingsBuilder extends
            Builder<ClassifierSettings, ClassifierSettingsBuilder> implements
            MessageLiteOrBuilder {
        private ClassifierSettingsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClassifierSettings();
            case NEW_BUILDER:
                return new ClassifierSettingsBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "classifier_",
                        "classifierCase_",
                        SettingsExtra.class,
                        ExternalClassifier.class,
                };
                String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects
                );
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ClassifierSettings> parser = PARSER;
                if (null == parser) {
                    synchronized (ClassifierSettings.class) {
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
        DEFAULT_INSTANCE = new ClassifierSettings();
        registerDefaultInstance(ClassifierSettings.class, DEFAULT_INSTANCE);    // register the default instance with GeneratedMessageLite
    }
}
