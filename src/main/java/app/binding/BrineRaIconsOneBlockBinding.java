/*
 * Holds a frame together with its one required child, an IconsOneBlockLayoutView. inflate creates
 * the frame from its layout resource and hands it to bind. bind locates the child and builds the
 * binding through the private constructor, so getRoot and bannerView come from the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.brinera.iconsone.IconsOneBlockLayoutView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrineRaIconsOneBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconsOneBlockLayoutView bannerView;

  private BrineRaIconsOneBlockBinding(@NonNull FrameLayout rootView,
      @NonNull IconsOneBlockLayoutView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaIconsOneBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the frame, not the parent, so bind below
    // searches the new view; had true been passed, bind would receive the parent instead.
    View root = inflater.inflate(LayoutIds.item_special_banner_icons_one_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaIconsOneBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bannerView;
      IconsOneBlockLayoutView bannerView =
          (IconsOneBlockLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new BrineRaIconsOneBlockBinding((FrameLayout) rootView, bannerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
