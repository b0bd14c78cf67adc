// Stand-in for the fraud-prevention SDK's exception (the SDK is not served): thrown when the SDK is misconfigured.
package com.lormero.sdk;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
