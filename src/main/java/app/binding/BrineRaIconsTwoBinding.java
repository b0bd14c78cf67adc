/*
 * Inflates and binds a banner list item whose FrameLayout root holds a single
 * IconsTwoBrineRaLayoutView. inflate builds the layout and passes it to bind. bind finds the
 * banner by id and either returns the binding or throws with the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import ru.caldefen.presentation.view.brinera.IconsTwoBrineRaLayoutView;

public final class BrineRaIconsTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconsTwoBrineRaLayoutView bannerView;

  private BrineRaIconsTwoBinding(@NonNull FrameLayout rootView,
      @NonNull IconsTwoBrineRaLayoutView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaIconsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is added
    // explicitly when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_special_banner_icons_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaIconsTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.bannerView;
      IconsTwoBrineRaLayoutView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root cast happens after the child lookup, so a missing banner is reported before a
      // wrong root type would be.
      return new BrineRaIconsTwoBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
