/*
 * Wraps the tree of an inflated layout whose FrameLayout root holds one MapBrineRaLayoutView,
 * giving typed access to both. inflate builds the tree and hands it to bind, which finds the child
 * by id and either returns a binding or throws naming the missing id.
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

import ru.caldefen.presentation.view.brinera.map.MapBrineRaLayoutView;

public final class BrineRaMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapBrineRaLayoutView brineRa;

  private BrineRaMapBinding(@NonNull FrameLayout rootView,
      @NonNull MapBrineRaLayoutView brineRa) {
    this.rootView = rootView;
    this.brineRa = brineRa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is done separately below.
    View root = inflater.inflate(LayoutIds.item_special_banner_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.vMapBrineRa;
      MapBrineRaLayoutView brineRa = ViewBindings.findChildViewById(rootView, id);
      if (brineRa == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other view type fails here with a
      // ClassCastException.
      return new BrineRaMapBinding((FrameLayout) rootView, brineRa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
