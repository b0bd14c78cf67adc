package app.di;

import android.content.Context;

import app.sdk.bridge.SdkFacade;
import app.shop.utils.UserAgentHolder;
import app.sync.AuthCallback;

public final class SdkFacadeProvider implements td.iobyxmoadg_2 {
    /**
     * The scope is forwarded as given, so its lifetime is whatever lifetime the caller supplies.
     */
    public static SdkFacade provide(DependencyModule module, Context context, AuthCallback authCallback, UserAgentHolder userAgentHolder, vg.cllcsxoeiz_2 scope) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideApiClient(context, authCallback, userAgentHolder, scope));
    }
}
