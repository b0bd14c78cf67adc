package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ContainerAudioSpec extends
        GeneratedMessageLite<ContainerAudioSpec, ContainerAudioSpec.ContainerAudioSpecBuilder> implements
        MessageLiteOrBuilder {

    private static final ContainerAudioSpec DEFAULT_INSTANCE;
    public static final int CONTAINER_AUDIO_TYPE_FIELD_NUMBER = 1;
    private int containerAudioType_;
    private static volatile Parser<ContainerAudioSpec> PARSER;

    private ContainerAudioSpec() {
    }

    private void setContainerAudioType(ContainerAudioType containerAudioType) {
        this.containerAudioType_ = containerAudioType.getNumber();
    }

    public static ContainerAudioSpecBuilder newBuilder() {
        return (ContainerAudioSpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContainerAudioSpec();
            case NEW_BUILDER:
                return new ContainerAudioSpecBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"containerAudioType_"};
                String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContainerAudioSpec> parser = PARSER;
                if (parser == null) {
                    synchronized (ContainerAudioSpec.class) {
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

    public static final class ContainerAudioSpecBuilder extends GeneratedMessageLite.Builder<ContainerAudioSpec, ContainerAudioSpecBuilder> implements MessageLiteOrBuilder {
        public ContainerAudioSpecBuilder setContainerAudioType(ContainerAudioType containerAudioType) {
            this.copyOnWrite();
            ((ContainerAudioSpec) this.instance).setContainerAudioType(containerAudioType);
            return this;
        }

        private ContainerAudioSpecBuilder() {
            super(ContainerAudioSpec.DEFAULT_INSTANCE);
        }

    }

    public enum ContainerAudioType implements Internal.EnumLite {
        CONTAINER_AUDIO_TYPE_UNSPECIFIED(0),
        WAV(1),
        OGG_OPUS(2),
        MP3(3),
        UNRECOGNIZED(-1);

        public static final int CONTAINER_AUDIO_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int WAV_VALUE = 1;
        public static final int OGG_OPUS_VALUE = 2;
        public static final int MP3_VALUE = 3;
        private final int value;
        private static final Internal.EnumLiteMap<ContainerAudioType> internalValueMap = new Internal.EnumLiteMap<ContainerAudioType>() {
            @Override
            public ContainerAudioType findValueByNumber(int number) {
                return ContainerAudioType.forNumber(number);
            }
        };

        ContainerAudioType(int value) {
            this.value = value;
        }

        public static ContainerAudioType forNumber(int number) {
            switch (number) {
                case 0:
                    return CONTAINER_AUDIO_TYPE_UNSPECIFIED;
                case 1:
                    return WAV;
                case 2:
                    return OGG_OPUS;
                case 3:
                    return MP3;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ContainerAudioType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ContainerAudioType.ContainerAudioTypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static ContainerAudioType valueOf(int number) {
            return forNumber(number);
        }

        private static final class ContainerAudioTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ContainerAudioType.ContainerAudioTypeVerifier();

            private ContainerAudioTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return ContainerAudioType.forNumber(number) != null;
            }
        }

    }

    static {
        DEFAULT_INSTANCE = new ContainerAudioSpec();
        GeneratedMessageLite.registerDefaultInstance(ContainerAudioSpec.class, DEFAULT_INSTANCE);
    }
}
