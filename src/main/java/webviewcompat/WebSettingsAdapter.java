/*
 * Holds a WebSettingsBoundaryInterface and forwards the force-dark mode to it.
 */
package webviewcompat;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsAdapter {
    private WebSettingsBoundaryInterface boundary;

    public WebSettingsAdapter(WebSettingsBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void setForceDarkMode(int mode) {
        // The mode integer passes through unchanged.
        boundary.setForceDark(mode);
    }
}
