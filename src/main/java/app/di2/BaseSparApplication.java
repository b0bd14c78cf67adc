package app.di2;

import android.app.Application;

import context.AppContext;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import injection.Casts;
import injection.GeneratedComponentHolder;
import ru.caldefen.SparLoyaltyApp;

// The application component is created on first use; the app injects itself before onCreate continues.
public abstract class BaseSparApplication extends Application implements GeneratedComponentHolder {

    /**
     * The manager builds the component through the supplier below, so the AppContext wraps this
     * instance only after construction.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // AppContext takes the application itself, so the component sees the same
                    // instance that gets injected.
                    return AppComponent.builder().appContext(
                            new AppContext(BaseSparApplication.this)
                    ).build();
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
        ((AppInjector) generatedComponent()).injectApp((SparLoyaltyApp) Casts.cast(this));
        super.onCreate();
    }
}
