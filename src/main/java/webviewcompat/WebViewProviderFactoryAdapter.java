/*
 * Implements WebViewProviderCompat by delegating to a WebViewProviderFactoryBoundaryInterface. The
 * converter it returns can be given to WebSettingsConverter.
 */
package webviewcompat;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderFactoryAdapter implements WebViewProviderCompat {
    /**
     * Package-private and not final, so code in this package can replace the factory after
     * construction.
     */
    WebViewProviderFactoryBoundaryInterface boundaryFactory;

    public WebViewProviderFactoryAdapter(
            WebViewProviderFactoryBoundaryInterface factory) {
        this.boundaryFactory = factory;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The factory's converter is cast to WebkitToCompatConverterBoundaryInterface so that
        // callers get a typed interface.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebkitToCompatConverterBoundaryInterface.class,
                boundaryFactory.getWebkitToCompatConverter());
    }

    @Override
    public String[] getSupportedFeatures() {
        // The factory's array is returned directly, without copying or filtering.
        return boundaryFactory.getSupportedFeatures();
    }
}
