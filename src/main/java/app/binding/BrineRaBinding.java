/*
 * Binds a layout whose root is a FrameLayout holding one required banner child, exposing that
 * child as a field. inflate builds the view tree and hands its root to bind; bind can also be
 * called alone on a view inflated elsewhere, and throws an exception naming the id if the banner
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.QuestionBrineRaLayoutView;

public final class BrineRaBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final QuestionBrineRaLayoutView banner;

  private BrineRaBinding(FrameLayout rootView, QuestionBrineRaLayoutView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach the view, but parent still supplies its layout
    // params; attaching happens below, so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.item_special_banner_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bannerView;
      QuestionBrineRaLayoutView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new BrineRaBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
