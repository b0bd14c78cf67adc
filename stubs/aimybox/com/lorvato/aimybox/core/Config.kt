// Stand-in for the voice-assistant SDK's Config (the SDK is not served): the recogniser, the speech synthesiser and
// the dialog backend an Aimybox works with.
package com.lorvato.aimybox.core

import com.lorvato.aimybox.api.DialogApi
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.TextToSpeech

class Config private constructor(
    val speechToText: SpeechToText,
    val textToSpeech: TextToSpeech,
    val dialogApi: DialogApi<*, *>,
) {
    companion object {
        fun create(speechToText: SpeechToText, textToSpeech: TextToSpeech, dialogApi: DialogApi<*, *>) =
            Config(speechToText, textToSpeech, dialogApi)
    }
}
