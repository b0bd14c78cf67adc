/*
 * Assembles the VoiceAssistantController from nine inputs, forwarded in this order to the speech
 * module's provideAssistantBridge: Context, text-to-speech, speech-to-text, dialog API, assistant
 * mapper, request body converter, action path mapper, auth callback and permission checker. This
 * method adds only a null check, and a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class VoiceAssistantControllerProvider implements ProviderFactory
{
    public static app.voiceassistant.VoiceAssistantController provideVoiceAssistantController(app.di.SpeechModule instance, android.content.Context context, com.lorvato.aimybox.texttospeech.BaseTextToSpeech baseTextToSpeech, com.lorvato.aimybox.speechtotext.SpeechToText speechToText, app.voiceassistant5.VoiceAssistantDialogApi dialogApi, app.voiceassistant4.VoiceAssistantMapper mapper, app.dto.RequestBodyConverter requestBodyConverter, app.dto.ActionPathMapper actionPathMapper, app.sync.AuthCallback callback, app.shop.utils.PermissionChecker checker) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssistantBridge(context, baseTextToSpeech, speechToText, dialogApi, mapper, requestBodyConverter, actionPathMapper, callback, checker));
    }
}
