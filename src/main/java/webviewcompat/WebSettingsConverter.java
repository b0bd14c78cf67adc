/*
 * Turns platform WebSettings into a WebSettingsAdapter. The stored converter converts the
 * settings, and the result is cast to a WebSettingsBoundaryInterface before it is wrapped.
 */
package webviewcompat;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebSettingsConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsConverter(WebkitToCompatConverterBoundaryInterface webkitToCompatConverter) {
        this.converter = webkitToCompatConverter;
    }

    public WebSettingsAdapter adapt(WebSettings webSettings) {
        // castToSuppLibClass exposes the converted object through the WebSettingsBoundaryInterface
        // type, so the adapter can make typed calls such as setForceDark.
        WebSettingsBoundaryInterface webSettingsBoundaryInterface =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                        WebSettingsBoundaryInterface.class,
                        converter.convertSettings(webSettings));
        // Each call builds a new adapter, so no adapter is shared between WebSettings objects.
        return new WebSettingsAdapter(webSettingsBoundaryInterface);
    }
}
