// Stand-in for the cloud speech synthesiser the app configures (the speech services are not served): it speaks
// through the SDK's BaseTextToSpeech stand-in, which plays nothing; the service settings are kept, nothing is sent.
package com.lorvato.aimybox.speechkit.yandex.cloud

import android.content.Context
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech

abstract class YandexTextToSpeech(context: Context) : BaseTextToSpeech(context) {

    data class Config(val voice: Voice, val speed: Speed)

    class V1(
        context: Context,
        val tokenProvider: IAmTokenProvider,
        val folderId: String,
        val language: Language,
        val config: Config,
    ) : YandexTextToSpeech(context)
}
