/*
 * Binds the layout_scan_and_go_return_deleted_product layout, a ConstraintLayout with a return
 * text view, a CircleProgressBar named timer and a time-left text. inflate inflates the layout and
 * passes the tree to bind. bind demands all three children in the order btnReturnProduct, pbTimer,
 * tvTimeLeft and throws at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.CircleProgressBar;

public final class ScanAndGoReturnDeletedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTextView, not a button class, because that is the type bind assigns from
   * btnReturnProduct; code treating it as a Button would not compile.
   */
  @NonNull
  public final MaterialTextView returnButton;

  @NonNull
  public final CircleProgressBar timer;

  @NonNull
  public final MaterialTextView timeLeftView;

  private ScanAndGoReturnDeletedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView returnButton, @NonNull CircleProgressBar timer,
      @NonNull MaterialTextView timeLeftView) {
    this.rootView = rootView;
    this.returnButton = returnButton;
    this.timer = timer;
    this.timeLeftView = timeLeftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanAndGoReturnDeletedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false. Attaching only happens
    // through addView when requested, and requesting it with a null parent throws.
    final View root = inflater.inflate(LayoutIds.layout_scan_and_go_return_deleted_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanAndGoReturnDeletedProductBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      id = ViewIds.btnReturnProduct;
      MaterialTextView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = ViewIds.pbTimer;
      // findChildViewById returns the view typed to the receiving variable, so a pbTimer that is
      // not a CircleProgressBar fails with ClassCastException rather than the missing-id message.
      CircleProgressBar timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = ViewIds.tvTimeLeft;
      MaterialTextView timeLeftView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftView == null) {
        break missingId;
      }

      return new ScanAndGoReturnDeletedProductBinding((ConstraintLayout) rootView, returnButton,
          timer, timeLeftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
