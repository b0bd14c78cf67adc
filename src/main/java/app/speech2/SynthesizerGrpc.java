package app.speech2;

import io.grpc.tzroggbefp_2;

public final class SynthesizerGrpc {
    private static volatile tzroggbefp_2<app.speech2.SynthesizeRequest,
            app.speech2.SynthesizeResponse> utteranceSynthesisMethod;

    public static tzroggbefp_2<app.speech2.SynthesizeRequest,
            app.speech2.SynthesizeResponse> getUtteranceSynthesisMethod() {
        tzroggbefp_2<app.speech2.SynthesizeRequest, app.speech2.SynthesizeResponse> utteranceSynthesisMethod;
        // Read the volatile field once into the local, so the null check and the return use the
        // same value; the lock is only taken while it is still null.
        if ((utteranceSynthesisMethod = SynthesizerGrpc.utteranceSynthesisMethod) == null) {
            synchronized (SynthesizerGrpc.class) {
                if ((utteranceSynthesisMethod = SynthesizerGrpc.utteranceSynthesisMethod) == null) {
                    // Assign the field and the local together, so the first caller returns the
                    // instance it just built and later callers see it through the volatile field.
                    SynthesizerGrpc.utteranceSynthesisMethod = utteranceSynthesisMethod =
                            tzroggbefp_2.<app.speech2.SynthesizeRequest, app.speech2.SynthesizeResponse>lqeggnwhkg()
                                    .gxszxtbevo(tzroggbefp_2.wkgbmnqykc_2.SERVER_STREAMING)
                                    .zoijcleaow(
                                            tzroggbefp_2.zoijcleaow(
                                                    "speechkit.tts.v3.Synthesizer", "UtteranceSynthesis"))
                                    .eablkybsjg(true)
                                    .ppxfxbqfkf(kd.zoijcleaow_2.zoijcleaow(
                                            app.speech2.SynthesizeRequest.getDefaultInstance()))
                                    .wkgbmnqykc(kd.zoijcleaow_2.zoijcleaow(
                                            app.speech2.SynthesizeResponse.getDefaultInstance()))
                                    .iobyxmoadg();
                }
            }
        }
        return utteranceSynthesisMethod;
    }

    public static SynthesizerStub newStub(io.grpc.wkgbmnqykc_2 channel) {
        return SynthesizerStub.eablkybsjg(
                new ld.zoijcleaow_2.iobyxmoadg_2<SynthesizerStub>() {
                    @Override
                    public SynthesizerStub iobyxmoadg(io.grpc.wkgbmnqykc_2 channel, io.grpc.ppxfxbqfkf_2 callOptions) {
                        return new SynthesizerStub(channel, callOptions);
                    }
                }, channel);
    }

    public static final class SynthesizerStub extends ld.iobyxmoadg_2<SynthesizerStub> {
        private SynthesizerStub(io.grpc.wkgbmnqykc_2 channel, io.grpc.ppxfxbqfkf_2 callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a new stub for the given channel and options, leaving this one unchanged.
         */
        @Override
        protected SynthesizerStub iobyxmoadg(
                io.grpc.wkgbmnqykc_2 channel, io.grpc.ppxfxbqfkf_2 callOptions) {
            return new SynthesizerStub(channel, callOptions);
        }

        /**
         * The method is marked SERVER_STREAMING, so one request may deliver several responses to
         * responseObserver.
         */
        public void synthesize(app.speech2.SynthesizeRequest request,
                               ld.nufgyqmvbu_2<app.speech2.SynthesizeResponse> responseObserver) {
            ld.eablkybsjg_2.zoijcleaow(
                    ppxfxbqfkf().nufgyqmvbu(SynthesizerGrpc.getUtteranceSynthesisMethod(), zoijcleaow()), request, responseObserver);
        }
    }

    /**
     * Holds only static members, so no instances are created.
     */
    private SynthesizerGrpc() {
    }
}
