/*
 * Combines GeneratedComponent with QuaneDexRouter and QuaneDexBinderProvider, and all its members
 * come from them.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.lanrovex.QuaneDexBinderProvider;
import app.lanrovex.QuaneDexRouter;

public abstract class TextPopupNavigationScreenBase implements GeneratedComponent, QuaneDexRouter, QuaneDexBinderProvider {
}
