/*
 * Wraps a layout whose root is a FrameLayout holding one RegistrationFormView, which is exposed as
 * formView. inflate builds the layout and hands the new root to bind, which finds the child and
 * throws if it is absent.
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
import ru.caldefen.presentation.view.brinera.RegistrationFormView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrineRaFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegistrationFormView formView;

  private BrineRaFormBinding(@NonNull FrameLayout rootView,
      @NonNull RegistrationFormView formView) {
    this.rootView = rootView;
    this.formView = formView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and bind always receives
    // the new root. When attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_special_banner_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.formView;
      RegistrationFormView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that is not a FrameLayout therefore
      // fails with ClassCastException, not the missing-view error.
      return new BrineRaFormBinding((FrameLayout) rootView, formView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
