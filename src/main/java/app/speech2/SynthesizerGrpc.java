/*
 * Builds the gRPC client side of one server-streaming call. A method descriptor, created lazily,
 * marshals SynthesizeRequest and SynthesizeResponse with protobuf-lite, and an async stub sends
 * one request and passes the stream of responses to a StreamObserver. newStub wraps a Channel
 * through a stub factory, and AbstractStub calls build to make a copy whenever call options
 * change. The descriptor is shared static state: it is created once under the class lock and
 * reused by every call.
 */
package app.speech2;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public final class SynthesizerGrpc {
    private static volatile MethodDescriptor<app.speech2.SynthesizeRequest,
            app.speech2.SynthesizeResponse> utteranceSynthesisMethod;

    public static MethodDescriptor<app.speech2.SynthesizeRequest,
            app.speech2.SynthesizeResponse> getUtteranceSynthesisMethod() {
        MethodDescriptor<app.speech2.SynthesizeRequest, app.speech2.SynthesizeResponse> utteranceSynthesisMethod;
        // Double-checked locking: the volatile field is read once without a lock, and only when it
        // is null does the thread take the class lock and check again. Concurrent first callers
        // therefore build one descriptor, and later calls skip the lock.
        if ((utteranceSynthesisMethod = SynthesizerGrpc.utteranceSynthesisMethod) == null) {
            synchronized (SynthesizerGrpc.class) {
                if ((utteranceSynthesisMethod = SynthesizerGrpc.utteranceSynthesisMethod) == null) {
                    // The full method name joins service and method as
                    // "speechkit.tts.v3.Synthesizer/UtteranceSynthesis". Each marshaller uses a
                    // default instance as its prototype for parsing.
                    SynthesizerGrpc.utteranceSynthesisMethod = utteranceSynthesisMethod =
                            MethodDescriptor.<app.speech2.SynthesizeRequest, app.speech2.SynthesizeResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(
                                            MethodDescriptor.generateFullMethodName(
                                                    "speechkit.tts.v3.Synthesizer", "UtteranceSynthesis"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            app.speech2.SynthesizeRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            app.speech2.SynthesizeResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return utteranceSynthesisMethod;
    }

    public static SynthesizerStub newStub(Channel channel) {
        return SynthesizerStub.newStub(
                new AbstractStub.StubFactory<SynthesizerStub>() {
                    @Override
                    public SynthesizerStub newStub(Channel channel, CallOptions callOptions) {
                        return new SynthesizerStub(channel, callOptions);
                    }
                }, channel);
    }

    public static final class SynthesizerStub extends AbstractAsyncStub<SynthesizerStub> {
        private SynthesizerStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SynthesizerStub build(
                Channel channel, CallOptions callOptions) {
            return new SynthesizerStub(channel, callOptions);
        }

        public void synthesize(app.speech2.SynthesizeRequest request,
                               StreamObserver<app.speech2.SynthesizeResponse> responseObserver) {
            // Starts the call with this stub's channel and call options. The request is sent once,
            // and responses reach the observer through onNext until onCompleted or onError.
            ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(SynthesizerGrpc.getUtteranceSynthesisMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * The private constructor stops the class from being instantiated, so it is used only through
     * its static members.
     */
    private SynthesizerGrpc() {
    }
}
