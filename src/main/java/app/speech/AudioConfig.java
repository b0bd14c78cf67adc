package app.speech;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioConfig extends
        GeneratedMessageLite<AudioConfig, AudioConfig.AudioConfigBuilder> implements
        MessageLiteOrBuilder {
    public static final int AUDIO_CHANNEL_COUNT_FIELD_NUMBER = 3;
    public static final int AUDIO_ENCODING_FIELD_NUMBER = 1;
    private static volatile Parser<AudioConfig> PARSER;
    public static final int SAMPLE_RATE_HERTZ_FIELD_NUMBER = 2;
    private static final AudioConfig DEFAULT_INSTANCE;
    private long audioChannelCount_;
    private int audioEncoding_;
    private long sampleRateHertz_;

    public enum AudioEncoding implements Internal.EnumLite {
        AUDIO_ENCODING_UNSPECIFIED(0),
        LINEAR16_PCM(1),
        UNRECOGNIZED(-1);
        
        public static final int AUDIO_ENCODING_UNSPECIFIED_VALUE = 0;
        public static final int LINEAR16_PCM_VALUE = 1;
        private static final Internal.EnumLiteMap<AudioEncoding> internalValueMap = new Internal.EnumLiteMap<AudioEncoding>() {
            @Override
            public AudioEncoding findValueByNumber(int i) {
                return AudioEncoding.forNumber(i);
            }
        };
        private final int value;

        private AudioEncoding(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static AudioEncoding valueOf(int i) {
            return forNumber(i);
        }

        public static AudioEncoding forNumber(int i) {
            if (i == 0) {
                return AUDIO_ENCODING_UNSPECIFIED;
            }
            if (i != 1) {
                return null;
            }
            return LINEAR16_PCM;
        }

        public static Internal.EnumLiteMap<AudioEncoding> internalGetValueMap() {
            return internalValueMap;
        }

        private static final class AudioEncodingVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new AudioEncodingVerifier();

            private AudioEncodingVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return AudioEncoding.forNumber(i) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return AudioEncodingVerifier.INSTANCE;
        }
    }

    private void setSampleRateHertz(long j) {
        this.sampleRateHertz_ = j;
    }

    private AudioConfig() {
    }

    static {
        AudioConfig audioConfig = new AudioConfig();
        DEFAULT_INSTANCE = audioConfig;
        GeneratedMessageLite.registerDefaultInstance(AudioConfig.class, audioConfig);
    }

    public static AudioConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setAudioEncoding(AudioEncoding audioEncoding) {
        this.audioEncoding_ = audioEncoding.getNumber();
    }

    public static final class AudioConfigBuilder extends GeneratedMessageLite.Builder<AudioConfig, AudioConfigBuilder> implements MessageLiteOrBuilder {
        public AudioConfigBuilder setAudioEncoding(AudioEncoding audioEncoding) {
            copyOnWrite();
            ((AudioConfig) this.instance).setAudioEncoding(audioEncoding);
            return this;
        }

        public AudioConfigBuilder setSampleRateHertz(long j) {
            copyOnWrite();
            ((AudioConfig) this.instance).setSampleRateHertz(j);
            return this;
        }

        private AudioConfigBuilder() {
            super(AudioConfig.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioConfig();
            case NEW_BUILDER:
                return new AudioConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0002", new Object[]{"audioEncoding_", "sampleRateHertz_", "audioChannelCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AudioConfig> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (AudioConfig.class) {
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
