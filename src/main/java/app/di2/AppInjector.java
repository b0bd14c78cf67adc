/*
 * Called by BaseSparApplication.onCreate to inject the app before super.onCreate.
 */
package app.di2;

import ru.caldefen.SparLoyaltyApp;

public interface AppInjector {
    void injectApp(SparLoyaltyApp app);
}
