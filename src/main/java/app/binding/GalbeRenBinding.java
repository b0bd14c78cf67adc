/*
 * Gives typed access to a caption TextView and a RecyclerView named galbeRenList inside a
 * LinearLayout root. inflate creates the layout detached, adds it to parent only on request, and
 * always ends in bind. bind finds both children in order and throws NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for the combo sets block: its caption and the list of combo sets.
 */
public final class GalbeRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RecyclerView galbeRenList;

  private GalbeRenBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull RecyclerView galbeRenList) {
    this.rootView = rootView;
    this.caption = caption;
    this.galbeRenList = galbeRenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalbeRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for layout params while
    // bind still gets this layout's own root; if attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.galbe_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalbeRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.galbeRenList;
      RecyclerView galbeRenList = ViewBindings.findChildViewById(rootView, id);
      if (galbeRenList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new GalbeRenBinding((LinearLayout) rootView, caption, galbeRenList);
    }
    // This is reached only by break, so id is caption's id if caption was missing, and
    // galbeRenList's otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
