/*
 * Binds a promotion layout to a ZalmeLiaPromotionTimelineView and a ViewPager2 found by resource
 * ID, throwing a NullPointerException that names the first ID not found.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.caldefen.presentation.view.promotion.ZalmeLiaPromotionTimelineView;

import app.di2.ViewIds;

public final class ZalmeLiaPromoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ZalmeLiaPromotionTimelineView timeline;

  public final ViewPager2 pager;

  private ZalmeLiaPromoBinding(ConstraintLayout rootView, ZalmeLiaPromotionTimelineView timeline,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZalmeLiaPromoBinding bind(View rootView) {
    int id;
    missingId: {
      // The timeline is found first, so when both views are absent the message names
      // zalmeLiaPromoTimeline and viewPager is never searched for.
      id = ViewIds.zalmeLiaPromoTimeline;
      ZalmeLiaPromotionTimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ZalmeLiaPromoBinding((ConstraintLayout) rootView, timeline, pager);
    }
    // Reachable only through a break, when id holds the ID of the view just found missing;
    // getResourceName turns it into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
