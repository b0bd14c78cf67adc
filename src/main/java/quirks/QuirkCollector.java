package quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list of quirks that apply to the current device.
 */
public class QuirkCollector {
    /**
     * Builds a new list on each call. Each quirk is added only if its check passes, so the list
     * may be empty.
     */
    static List<Quirk> buildQuirks() {
        List<Quirk> quirks = new ArrayList<>();

        if (ImageQuirk.isRequired()) {
            quirks.add(new ImageQuirk());
        }

        if (XiaomiModelQuirk.isXiaomiModel()) {
            quirks.add(new XiaomiModelQuirk());
        }

        return quirks;
    }
}
