package app.di2;

import injection.ComponentInjector;
import app.lanrovex.QuaneDexBinderProvider;
import app.lanrovex.QuaneDexRouter;

/**
 * Combines the injector with the delivery interval router and its binder provider.
 */
public abstract class TextPopupNavigationScreenBase implements ComponentInjector, QuaneDexRouter, QuaneDexBinderProvider {
}
