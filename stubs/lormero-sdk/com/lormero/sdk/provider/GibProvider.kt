// Stand-in for the fraud-prevention SDK's provider base class (the SDK is not served): the app names its provider,
// nothing is collected or sent.
package com.lormero.sdk.provider

abstract class GibProvider {
    abstract fun initProviderName(): String
}
