package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class SpeedProvider implements Provider
{
    /**
     * Speech speed comes solely from the speech module. This class takes no parameter that could
     * override it.
     */
    public static com.lorvato.aimybox.speechkit.yandex.cloud.Speed provideSpeed(app.di.SpeechModule instance) {
        return StoreFactory.create(instance.provideSpeed());
    }
}
