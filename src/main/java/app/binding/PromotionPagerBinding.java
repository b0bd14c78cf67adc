/*
 * Binds an already inflated promotion pager screen. There is no inflate method, so the caller
 * supplies the root view. bind resolves three required children in order: the loading block,
 * wrapped by EmptyLayoutBinding.bind, then the timeline view and the ViewPager2. It throws on the
 * first child that is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.promotion.PromotionTimelineView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the child with id ViewIds.clLoading; the field is named after its role, not its id.
   */
  @NonNull
  public final EmptyLayoutBinding loadingLayout;

  @NonNull
  public final PromotionTimelineView promoTimeline;

  @NonNull
  public final ViewPager2 viewPager;

  private PromotionPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayoutBinding loadingLayout, @NonNull PromotionTimelineView promoTimeline,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.promoTimeline = promoTimeline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View clLoading;
      id = ViewIds.clLoading;
      clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // The loading block is wrapped right after it is found, so EmptyLayoutBinding.bind runs
      // before the timeline and pager are looked up.
      EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.promoTimeline;
      PromotionTimelineView promoTimeline =
          (PromotionTimelineView) ViewBindings.findChildViewById(rootView, id);
      if (promoTimeline == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      // A view of another type under this id fails the cast with ClassCastException instead of
      // reaching the missing-view exception.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PromotionPagerBinding((ConstraintLayout) rootView, loadingLayout, promoTimeline,
          viewPager);
    }
    // Only a break leads here, and id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
