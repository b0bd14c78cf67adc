/*
 * Supplies a HashGenerator from ChatModule.provideHashGenerator, which takes no inputs; a null
 * result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.thread.HashGenerator;

public final class ProcessorProvider implements ProviderFactory {
    public static HashGenerator provide(ChatModule chatModule) {
        return Preconditions.checkNotNullFromProvides(chatModule.provideHashGenerator());
    }
}
