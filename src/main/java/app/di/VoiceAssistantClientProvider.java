/*
 * Builds the VoiceAssistantClient by passing the Retrofit Converter.Factory and the server
 * environment selector to the speech module's provideDialogApiClient. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class VoiceAssistantClientProvider implements ProviderFactory
{
    public static app.voiceassistant5.VoiceAssistantClient provideVoiceAssistantClient(app.di.SpeechModule instance, retrofit2.Converter.Factory converterFactoryBuilder, app.environment.ServerEnvironmentSelector selector) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialogApiClient(converterFactoryBuilder, selector));
    }
}
