package app.di2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import ru.caldefen.SparLoyaltyApp;

// The application component is created on first use; the app injects itself before onCreate continues.
public abstract class BaseSparApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The manager builds the component through the supplier below, so the context module wraps this
     * instance only after construction.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The context module takes the application itself, so the component sees the same
                    // instance that gets injected.
                    return AppComponent.builder().withSource(
                            new ApplicationContextModule(BaseSparApplication.this)
                    ).build2();
                }
            });

    /**
     * Final, so subclasses cannot swap the manager that generatedComponent reads.
     */
    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectApp(UnsafeCasts.<SparLoyaltyApp>unsafeCast(this));
        super.onCreate();
    }
}
