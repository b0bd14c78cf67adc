package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class VoiceAssistantClientProvider implements Provider
{
    /**
     * The converter factory builder comes from the same type the Rx adapter provider supplies. The
     * selector ties the client to the chosen server environment.
     */
    public static app.voiceassistant5.VoiceAssistantClient provideVoiceAssistantClient(app.di.SpeechModule instance, ih.nufgyqmvbu_2.iobyxmoadg_2 converterFactoryBuilder, app.environment.ServerEnvironmentSelector selector) {
        return StoreFactory.create(instance.provideDialogApiClient(converterFactoryBuilder, selector));
    }
}
