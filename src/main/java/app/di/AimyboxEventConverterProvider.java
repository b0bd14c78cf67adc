/*
 * Supplies the VoiceAssistantMapper binding by giving the VoiceReplyMapper to
 * SpeechModule.provideAimyboxEventConverter and rejecting a null result with Dagger's provides
 * null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.voiceassistant4.VoiceAssistantMapper;
import app.voiceassistant.mapping.VoiceReplyMapper;

public final class AimyboxEventConverterProvider implements ProviderFactory {
    public static VoiceAssistantMapper provide(SpeechModule module, VoiceReplyMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideAimyboxEventConverter(mapper));
    }
}
