// Stand-in for the cloud speech recogniser the app configures (the speech services are not served): it recognises
// the phrases it is handed, like the SDK's SpeechToText stand-in; the service settings are kept, nothing is sent.
package com.lorvato.aimybox.speechkit.yandex.cloud

import com.lorvato.aimybox.speechtotext.SpeechToText

class YandexSpeechToText(
    val tokenProvider: IAmTokenProvider,
    val folderId: String,
    val language: Language,
    val config: Config = Config(),
) : SpeechToText() {

    data class Config(val isUseSsl: Boolean = true)
}
