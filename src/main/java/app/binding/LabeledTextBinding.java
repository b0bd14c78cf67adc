/*
 * Holds typed references to a LinearLayout root and its two MaterialTextView children, label and
 * title, found by id. inflate creates the tree from a layout resource and passes it to bind; bind
 * checks the children in order and fails on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class LabeledTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView title;

  private LabeledTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView label,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_labeled_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in the shared variable, so breaking out of the labeled block
    // leaves id naming the view that was missing; for example, if tvLabel is found but tvTitle is
    // not, the message names tvTitle.
    missingId: {
      id = ViewIds.tvLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new LabeledTextBinding((LinearLayout) rootView, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
