/*
 * Assigns externally built objects into two RalneVanFragment fields, one per static method. The
 * two methods touch separate fields, so they can run in either order.
 */
package app.restaurant2;

import gk.DualEventNotifier;
import ru.caldefen.presentation.screen.ralnevan.RalneVanFragment;

public final class RalneVanBinder {
    public static void bindPresenter(RalneVanFragment instance,
                              RestaurantSectionBuilder componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }

    /**
     * The viewModelFactory argument is stored in dualEventNotifier.
     */
    public static void bindListener(RalneVanFragment instance, DualEventNotifier viewModelFactory) {
        instance.dualEventNotifier = viewModelFactory;
    }
}
