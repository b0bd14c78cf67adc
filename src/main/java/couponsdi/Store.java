package couponsdi;

import ru.caldefen.presentation.screen.coupons.MyCouponsFragment;

/**
 * The component Hilt_MyCouponsFragment casts to before injecting the fragment.
 */
public interface Store {
  void injectMyCouponsFragment(MyCouponsFragment fragment);
}
