/*
 * Camera quirk that applies only when the manufacturer is XIAOMI and the model is M2101K7AG.
 */
package quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class XiaomiModelQuirk implements Quirk {
    static boolean isXiaomiModel() {
        // Both checks ignore case.
        if ("XIAOMI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return "M2101K7AG".equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }
}
