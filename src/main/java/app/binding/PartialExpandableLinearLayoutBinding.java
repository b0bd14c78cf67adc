/*
 * Binds a LinearLayout root that holds an inner LinearLayout and a control text. inflate creates
 * the root detached, adds it to parent only on request, and then runs the same two lookups that
 * bind performs on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartialExpandableLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner container found by llContent. It is a different view from the root, even though both
   * are LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialTextView controlText;

  private PartialExpandableLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull MaterialTextView controlText) {
    this.rootView = rootView;
    this.layout = layout;
    this.controlText = controlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialExpandableLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps parent's layout params for the new root but leaves
    // attaching to the flag. The binding is always built on the new root, whether or not it was
    // attached.
    View root = inflater.inflate(LayoutIds.partial_expandable_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialExpandableLinearLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.llContent;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.tvControl;
      // The lookup is generic, so a child under tvControl of another type throws
      // ClassCastException at this assignment instead of producing the missing-id message.
      MaterialTextView controlText = ViewBindings.findChildViewById(rootView, id);
      if (controlText == null) {
        break missingId;
      }

      // Only the root is cast here; the inner layout already has its type from the typed lookup
      // above.
      return new PartialExpandableLinearLayoutBinding((LinearLayout) rootView, layout, controlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
