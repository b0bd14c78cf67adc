package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ContainerAudio extends
        GeneratedMessageLite<ContainerAudio, ContainerAudio.ContainerAudioBuilder> implements
        MessageLiteOrBuilder {
    private static final ContainerAudio DEFAULT_INSTANCE;
    public static final int CONTAINER_AUDIO_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<ContainerAudio> PARSER;
    private int containerAudioType_;

    private ContainerAudio() {
    }

    static {
        ContainerAudio containerAudio = new ContainerAudio();
        DEFAULT_INSTANCE = containerAudio;
        GeneratedMessageLite.registerDefaultInstance(ContainerAudio.class, containerAudio);
    }

    public static final class ContainerAudioBuilder extends GeneratedMessageLite.Builder<ContainerAudio, ContainerAudioBuilder> implements MessageLiteOrBuilder {
        private ContainerAudioBuilder() {
            super(ContainerAudio.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ContainerAudio();
            case NEW_BUILDER:
                return new ContainerAudioBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"containerAudioType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContainerAudio> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (ContainerAudio.class) {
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
