package app.speech2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SynthesizeRequest extends
        GeneratedMessageLite<SynthesizeRequest, SynthesizeRequest.SynthesizeRequestBuilder>
        implements MessageLiteOrBuilder {

    private static final SynthesizeRequest DEFAULT_INSTANCE;

    private int utteranceCase_ = 0;
    private Object utterance_;
    public static final int MODEL_FIELD_NUMBER = 1;
    private String model_ = "";
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int TEXT_TEMPLATE_FIELD_NUMBER = 3;
    public static final int HINTS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<VoiceParams> hints_;
    public static final int OUTPUT_AUDIO_SPEC_FIELD_NUMBER = 5;
    private AudioInput outputAudioSpec_;
    public static final int LOUDNESS_NORMALIZATION_TYPE_FIELD_NUMBER = 6;
    private int loudnessNormalizationType_;
    public static final int UNSAFE_MODE_FIELD_NUMBER = 7;
    private boolean unsafeMode_;
    private static volatile Parser<SynthesizeRequest> PARSER;

    private SynthesizeRequest() {
        this.hints_ = emptyProtobufList();
    }

    public static SynthesizeRequestBuilder newBuilder() {
        return (SynthesizeRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void ensureHintsMutable() {
        Internal.ProtobufList<VoiceParams> hints = this.hints_;
        if (!hints.isModifiable()) {
            this.hints_ = mutableCopy(hints);
        }
    }

    private void addHints(VoiceParams hint) {
        hint.getClass();
        this.ensureHintsMutable();
        this.hints_.add(hint);
    }

    private void setOutputAudioSpec(AudioInput audioInput) {
        audioInput.getClass();
        this.outputAudioSpec_ = audioInput;
    }

    private void setText(String text) {
        text.getClass();
        this.utteranceCase_ = 2;
        this.utterance_ = text;
    }

    public static SynthesizeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SynthesizeRequest();
            case NEW_BUILDER:
                return new SynthesizeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"utterance_", "utteranceCase_", "model_", TextTemplate.class, "hints_", VoiceParams.class, "outputAudioSpec_", "loudnessNormalizationType_", "unsafeMode_"};
                String info = "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u023b\u0000\u0003<\u0000\u0004\u001b\u0005\t\u0006\f\u0007\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SynthesizeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SynthesizeRequest.class) {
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

    public static final class SynthesizeRequestBuilder
            extends GeneratedMessageLite.Builder<SynthesizeRequest, SynthesizeRequestBuilder>
            implements MessageLiteOrBuilder {

        public SynthesizeRequestBuilder addHints(VoiceParams.Builder voiceParams) {
            this.copyOnWrite();
            ((SynthesizeRequest) this.instance).addHints(voiceParams.build());
            return this;
        }

        public SynthesizeRequestBuilder setText(String text) {
            this.copyOnWrite();
            ((SynthesizeRequest) this.instance).setText(text);
            return this;
        }

        public SynthesizeRequestBuilder setOutputAudioSpec(AudioInput.Builder outputAudioSpec) {
            this.copyOnWrite();
            ((SynthesizeRequest) this.instance).setOutputAudioSpec(outputAudioSpec.build());
            return this;
        }

        private SynthesizeRequestBuilder() {
            super(SynthesizeRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new SynthesizeRequest();
        GeneratedMessageLite.registerDefaultInstance(SynthesizeRequest.class, DEFAULT_INSTANCE);
    }
}
