package app.di;

import app.shop.utils.UserAgentHolder;
import okhttp3.Interceptor;

public final class UserAgentInterceptorProvider implements td.iobyxmoadg_2 {
    /**
     * The holder is passed unchanged; SdkFacadeProvider takes a UserAgentHolder of the same type.
     */
    public static Interceptor provide(NetworkModule module, UserAgentHolder holder) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideUserAgentInterceptor(holder));
    }
}
