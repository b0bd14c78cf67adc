package quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * Utility class for retrieving quirks.
 */
public class QuirkFinder {
    /**
     * The quirk list is built once, when this class is first loaded, and reused for every lookup
     * after that.
     */
    private static final Quirks quirks = new Quirks(
            QuirkCollector.buildQuirks());

    /**
     * Looks up the {@link Quirk} of the given class among the collected quirks.
     *
     * @param quirkClass the class of the quirk to find
     * @param <T> the type of the quirk
     * @return the quirk instance returned by the collected quirks
     */
    public static <T extends Quirk> T findQuirk(
            Class<T> quirkClass) {
        // The lookup only searches the list built at class load, so quirks added later are not
        // found.
        return quirks.get(quirkClass);
    }
}
