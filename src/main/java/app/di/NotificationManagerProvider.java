/*
 * Supplies the WebBridgeCallback binding by handing the Context, PushPayloadMapper, Android
 * NotificationManager and UserPreferences to DependencyModule.providePushNotifier, in that order.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.app.NotificationManager;
import android.content.Context;

import app.bridge.WebBridgeCallback;
import app.deeplink.PushPayloadMapper;
import app.storage.api.UserPreferences;

public final class NotificationManagerProvider implements ProviderFactory {
    /**
     * The returned object goes through Dagger's null check, so a null from the module throws
     * NullPointerException at injection time.
     */
    public static WebBridgeCallback provide(DependencyModule module, Context context, PushPayloadMapper payloadMapper, NotificationManager notificationManager, UserPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(module.providePushNotifier(context, payloadMapper, notificationManager, preferences));
    }
}
