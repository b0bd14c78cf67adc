package trackingorder;

import ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment;

/**
 * The component Hilt_TrackingOrderFragment casts to before injecting the fragment.
 */
public interface TrackingOrderComponent {
  void inject(TrackingOrderFragment fragment);
}
