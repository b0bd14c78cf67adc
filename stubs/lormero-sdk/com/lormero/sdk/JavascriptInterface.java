// Stand-in for the fraud-prevention SDK's JavaScript bridge (the SDK is not served): the object the SDK adds to the
// app's WebViews; it exposes nothing to the page.
package com.lormero.sdk;

public class JavascriptInterface {
}
