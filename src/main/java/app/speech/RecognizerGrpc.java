/*
 * Defines the gRPC client side of a bidirectional streaming call, RecognizeStreaming on
 * speechkit.stt.v3.Recognizer. The method descriptor is built lazily once and shared by every
 * stub; its marshallers serialize StreamingRequest and parse StreamingResponse through their
 * protobuf-lite default instances. A caller gets a stub from newStub, calls recognizeStreaming
 * with an observer for responses, then writes requests to the returned observer.
 */
package app.speech;

import io.grpc.MethodDescriptor;

public final class RecognizerGrpc {

  private RecognizerGrpc() {}

  /**
   * Volatile so the unlocked read in the getter sees a fully built descriptor published by another
   * thread.
   */
  private static volatile MethodDescriptor<StreamingRequest,
      StreamingResponse> recognizeStreamingMethod;

  public static MethodDescriptor<StreamingRequest,
          StreamingResponse> getRecognizeStreamingMethod() {
    MethodDescriptor<StreamingRequest, StreamingResponse> getRecognizeStreamingMethod;
    if ((getRecognizeStreamingMethod = recognizeStreamingMethod) == null) {
      synchronized (RecognizerGrpc.class) {
        // Checked again under the class lock so threads that both saw null build only one
        // descriptor.
        if ((getRecognizeStreamingMethod = recognizeStreamingMethod) == null) {
          recognizeStreamingMethod = getRecognizeStreamingMethod
              = MethodDescriptor.<StreamingRequest, StreamingResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("speechkit.stt.v3.Recognizer", "RecognizeStreaming"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      StreamingRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      StreamingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRecognizeStreamingMethod;
  }

  /**
   * Creates an async stub for issuing RPCs to the Recognizer service.
   */
  public static RecognizerStub newStub(io.grpc.Channel channel) {
    // gRPC uses this factory to make stubs of this type for the given channel and options.
    io.grpc.stub.AbstractStub.StubFactory<RecognizerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RecognizerStub>() {
        @java.lang.Override
        public RecognizerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RecognizerStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Async stub for the Recognizer service.
   */
  public static final class RecognizerStub extends io.grpc.stub.AbstractAsyncStub<RecognizerStub> {
    private RecognizerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RecognizerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RecognizerStub(channel, callOptions);
    }

    public io.grpc.stub.StreamObserver<StreamingRequest> recognizeStreaming(
        io.grpc.stub.StreamObserver<StreamingResponse> responseObserver) {
      // Each call opens a new call with this stub's options; the returned observer sends requests,
      // and responses arrive at responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getRecognizeStreamingMethod(), getCallOptions()), responseObserver);
    }
  }
}
