// Stand-in for the voice-assistant SDK's BaseTextToSpeech (the SDK and its speech services are not served): there is
// no audio output here, so speaking a text plays nothing and ends at once.
package com.lorvato.aimybox.texttospeech

import android.content.Context

open class BaseTextToSpeech(protected val context: Context) : TextToSpeech() {

    override suspend fun speak(text: String) = Unit
}
