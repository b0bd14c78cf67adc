/*
 * Supplies the SdkFacade binding by passing the Context, AuthCallback, UserAgentHolder and a
 * CoroutineScope to DependencyModule.provideApiClient. It then applies Dagger's null check, so a
 * null facade fails at injection with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;

import app.sdk.bridge.SdkFacade;
import app.shop.utils.UserAgentHolder;
import app.sync.AuthCallback;

public final class SdkFacadeProvider implements ProviderFactory {
    public static SdkFacade provide(DependencyModule module, Context context, AuthCallback authCallback, UserAgentHolder userAgentHolder, kotlinx.coroutines.CoroutineScope scope) {
        return Preconditions.checkNotNullFromProvides(module.provideApiClient(context, authCallback, userAgentHolder, scope));
    }
}
