/*
 * Binds the view_product_param_new layout, a label and value pair of text views under a
 * ConstraintLayout root. inflate builds the tree and forwards the root to bind. bind finds tvLabel
 * and tvValue and throws a NullPointerException naming whichever is missing first. Every field of
 * a returned binding is final and non-null.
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

public final class ProductParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView value;

  private ProductParamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView label,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params without
    // being added yet.
    View root = inflater.inflate(LayoutIds.view_product_param_new, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so a true flag with a null parent throws here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductParamBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If tvLabel is absent the block ends here and tvValue is never looked up.
      id = ViewIds.tvLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ProductParamBinding((ConstraintLayout) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
