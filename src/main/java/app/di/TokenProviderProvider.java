package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class TokenProviderProvider implements Provider
{
    /**
     * Reads the IAM token provider straight from the speech module. Nothing is built or held here,
     * so every call asks the module again.
     */
    public static com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider provideTokenProvider(app.di.SpeechModule instance) {
        return StoreFactory.create(instance.provideIAmTokenProvider());
    }
}
