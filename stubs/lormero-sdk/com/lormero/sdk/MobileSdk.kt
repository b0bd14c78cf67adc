// Stands in for the fraud-prevention SDK's MobileSdk entry type (the SDK is not served): the type the
// app's SDK facade hands out; nothing is collected or sent.
package com.lormero.sdk

class MobileSdk
