package app.di;

import android.content.Context;
import app.shop.utils.PermissionChecker;
import app.sync.AuthCallback;

/**
 * Supplies a PermissionChecker from DependencyModule.provideConnectivityMonitor. The Context and
 * the AuthCallback are forwarded in this order.
 */
public final class PreferencesProvider implements td.iobyxmoadg_2 {
    public static PermissionChecker provide(DependencyModule dependencyModule, Context context, AuthCallback authCallback) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideConnectivityMonitor(context, authCallback));
    }
}
