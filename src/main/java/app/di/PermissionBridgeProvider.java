/*
 * Creates a PermissionBridge by passing the Context, auth callback and PermissionChecker to the
 * speech module's providePermissionBridge. The result is returned only when non-null; otherwise
 * NullPointerException is thrown.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class PermissionBridgeProvider implements ProviderFactory
{
    public static app.permission.PermissionBridge providePermissionBridge(app.di.SpeechModule instance, android.content.Context context, app.sync.AuthCallback callback, app.shop.utils.PermissionChecker checker) {
        return Preconditions.checkNotNullFromProvides(instance.providePermissionBridge(context, callback, checker));
    }
}
