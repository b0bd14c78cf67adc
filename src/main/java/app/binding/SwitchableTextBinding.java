/*
 * Binds a layout made of a switch and a title text so callers get both views typed, without
 * searching by id. bind checks the switch first and the title second, and throws a
 * NullPointerException with the resource name of whichever is missing first. inflate creates the
 * layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SwitchableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat checkedSw;

  @NonNull
  public final MaterialTextView tvTitle;

  private SwitchableTextBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat checkedSw,
      @NonNull MaterialTextView tvTitle) {
    this.root = root;
    this.checkedSw = checkedSw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred until after inflation so that bind gets the ConstraintLayout root
    // rather than parent.
    View root = inflater.inflate(LayoutIds.view_switchable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchableTextBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // If neither view exists, only checked_sw is reported, because its failed check breaks out
    // before tvTitle is searched.
    missingId: {
      id = ViewIds.checked_sw;
      SwitchCompat checkedSw = ViewBindings.findChildViewById(rootView, id);
      if (checkedSw == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new SwitchableTextBinding((ConstraintLayout) rootView, checkedSw, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
