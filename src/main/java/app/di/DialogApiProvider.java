/*
 * Supplies the VoiceAssistantDialogApi binding by combining a VoiceAssistantClient and a
 * VoiceReplyParser in SpeechModule.provideDialogApi. The returned API passes through Dagger's null
 * check before being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import voiceassistant.reply.VoiceReplyParser;
import app.voiceassistant5.VoiceAssistantClient;
import app.voiceassistant5.VoiceAssistantDialogApi;

public final class DialogApiProvider implements ProviderFactory {
    public static VoiceAssistantDialogApi provide(SpeechModule module, VoiceAssistantClient client, VoiceReplyParser parser) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogApi(client, parser));
    }
}
