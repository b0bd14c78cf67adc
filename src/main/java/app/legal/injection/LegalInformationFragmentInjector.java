/*
 * Static setters that write a binder provider, a user-agent holder and an SDK facade straight into
 * fields of a LegalInformationFragment. Each call overwrites the field without checks, so a null
 * argument is stored as is.
 */
package app.legal.injection;

import app.sdk.bridge.SdkFacade;
import app.shop.utils.UserAgentHolder;
import javax.inject.Provider;
import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment;

public final class LegalInformationFragmentInjector {

    /**
     * Stores the Provider itself rather than a built binder, so the fragment holds the factory and
     * not an instance.
     */
    public static void injectProvider(LegalInformationFragment fragment,
                                       Provider<LegalInformationBinder> binderProvider) {
        fragment.binderProvider = binderProvider;
    }

    public static void injectNavigator(LegalInformationFragment fragment, UserAgentHolder userAgentUtils) {
        fragment.userAgentUtils = userAgentUtils;
    }

    public static void injectRouter(LegalInformationFragment fragment, SdkFacade mobileSdkManager) {
        fragment.mobileSdkManager = mobileSdkManager;
    }
}
