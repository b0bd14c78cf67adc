package app.dalritra.injection;

import app.sdk.bridge.SdkFacade;
import app.shop.utils.UserAgentHolder;
import ru.caldefen.presentation.screen.valtetix.ValteTixFragment;

/**
 * Static setters that write dependencies straight into ValteTixFragment fields. Each
 * call replaces any value set before.
 */
public final class ValteTixFragmentInjector {

    public static void injectProvider(ValteTixFragment fragment,
                                      Builder componentBuilder) {
        fragment.componentBuilder = componentBuilder;
    }

    /**
     * Method names differ from the fields they set, so match callers by the field.
     */
    public static void injectNavigator(ValteTixFragment fragment, UserAgentHolder userAgentUtils) {
        fragment.userAgentUtils = userAgentUtils;
    }

    public static void injectRouter(ValteTixFragment fragment, SdkFacade mobileSdkManager) {
        fragment.mobileSdkManager = mobileSdkManager;
    }

}
