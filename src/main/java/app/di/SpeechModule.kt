/*
 * Wires the voice assistant along two paths. One turns a default Gson into a Retrofit converter
 * factory, then into a VoiceAssistantClient pointed at the selected server URLs, then into the
 * dialog API with its reply parser. The other builds Yandex speech-to-text and text-to-speech from
 * a token provider, the Russian language and a fixed speed, with the token and folder id read from
 * AppConfig. provideAssistantBridge joins both paths, the reply mapper and the permission checker
 * into an AimyboxVoiceAssistantClient.
 */
package app.di

import android.content.Context
import app.config2.AppConfig
import app.environment.ServerEnvironmentSelector
import app.shop.utils.PermissionChecker
import app.sync.AuthCallback
import app.voiceassistant.VoiceAssistantController
import app.voiceassistant.mapping.VoiceReplyMapper
import app.voiceassistant3.AimyboxVoiceAssistantClient
import app.voiceassistant4.VoiceAssistantMapper
import app.voiceassistant4.VoiceAssistantMapperImpl
import app.voiceassistant5.VoiceAssistantClient
import app.voiceassistant5.VoiceAssistantDialogApi
import app.dto.ActionPathMapper
import app.dto.RequestBodyConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenGenerator
import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider
import com.lorvato.aimybox.speechkit.yandex.cloud.Language
import com.lorvato.aimybox.speechkit.yandex.cloud.Speed
import com.lorvato.aimybox.speechkit.yandex.cloud.Voice
import com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText
import com.lorvato.aimybox.speechkit.yandex.cloud.YandexTextToSpeech
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech
import app.permission.PermissionBridge
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import voiceassistant.reply.VoiceReplyParser
import voice.trigger.NorteTraClient

class SpeechModule {

    fun provideDialogApiClient(
        gsonConverterFactory: Converter.Factory,
        apiEndPointsProvider: ServerEnvironmentSelector
    ): VoiceAssistantClient {
        // The app server and web URLs are fetched from the selector when this provider runs and
        // are passed to the client as constructor arguments.
        return VoiceAssistantClient(gsonConverterFactory, apiEndPointsProvider.getAppServerUrl(), apiEndPointsProvider.getWebUrl())
    }

    fun provideGsonConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    fun provideDialogApi(retrofit: VoiceAssistantClient, replySerializer: VoiceReplyParser): VoiceAssistantDialogApi {
        return VoiceAssistantDialogApi(retrofit, replySerializer)
    }

    fun providePermissionBridge(context: Context, logger: AuthCallback, permissionManager: PermissionChecker): PermissionBridge {
        // NorteTraClient is what callers receive as the PermissionBridge, and it gets the same
        // PermissionChecker type that the assistant bridge receives.
        return NorteTraClient(context, logger, permissionManager)
    }

    fun provideGson(): Gson {
        // Plain Gson with no custom type adapters, which feeds the converter factory above.
        return GsonBuilder().create()
    }

    fun provideAimyboxEventConverter(responseMapper: VoiceReplyMapper): VoiceAssistantMapper {
        return VoiceAssistantMapperImpl(responseMapper)
    }

    fun provideIAmTokenProvider(): IAmTokenProvider {
        // The token is read from AppConfig.instance when this provider runs.
        return IAmTokenGenerator(AppConfig.instance.yandexSpechKitToken)
    }

    fun provideSpeed() =
        Speed(1.07f)

    fun provideLanguage(): Language =
        Language.RU

    fun provideTextToSpeech(context: Context, tokenProvider: IAmTokenProvider, language: Language, speed: Speed): BaseTextToSpeech {
        val voice = YandexTextToSpeech.Config(
            voice = Voice.ALENA,
            speed = speed,
        )
        // Uses the same AppConfig folder id as the speech-to-text provider, together with the
        // injected language and the Alena voice at the injected speed.
        return YandexTextToSpeech.V1(context, tokenProvider, AppConfig.instance.yandexSpechKitFolderId, language, voice)
    }

    fun provideSpeechToText(tokenProvider: IAmTokenProvider, language: Language, config: YandexSpeechToText.Config): SpeechToText {
        return YandexSpeechToText(tokenProvider, AppConfig.instance.yandexSpechKitFolderId, language, config)
    }

    fun provideYandexSttConfig(): YandexSpeechToText.Config {
        // Only the SSL flag is set, and every other option keeps the library default.
        return YandexSpeechToText.Config(
            isUseSsl = true
        )
    }

    fun provideAssistantBridge(
        context: Context,
        textToSpeech: BaseTextToSpeech,
        speechToText: SpeechToText,
        dialogApi: VoiceAssistantDialogApi,
        aimyboxEventConverter: VoiceAssistantMapper,
        voiceAssistantDtoMapper: RequestBodyConverter,
        voiceAssistantQueryMapper: ActionPathMapper,
        logger: AuthCallback,
        permissionManager: PermissionChecker
    ): VoiceAssistantController {
        // Arguments are passed by position, so they must stay in the order the client constructor
        // declares.
        return AimyboxVoiceAssistantClient(
            context, textToSpeech, speechToText, dialogApi, aimyboxEventConverter, voiceAssistantDtoMapper, voiceAssistantQueryMapper, logger, permissionManager
        )
    }

    companion object

}
