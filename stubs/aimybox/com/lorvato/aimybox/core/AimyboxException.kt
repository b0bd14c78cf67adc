// Stand-in for the voice-assistant SDK's exceptions (the SDK is not served): what went wrong in the dialog backend,
// the recogniser, the speech synthesiser or the wake-word detector; each carries its cause.
package com.lorvato.aimybox.core

sealed class AimyboxException(message: String?, cause: Throwable?) : Exception(message, cause)

open class ApiException(message: String? = null, cause: Throwable? = null) : AimyboxException(message, cause)

class ApiRequestTimeoutException(cause: Throwable? = null) : ApiException("Dialog request timed out", cause)

class SpeechToTextException(cause: Throwable? = null) : AimyboxException(null, cause)

class TextToSpeechException(cause: Throwable? = null) : AimyboxException(null, cause)

class NorteTraException(cause: Throwable? = null) : AimyboxException(null, cause)
