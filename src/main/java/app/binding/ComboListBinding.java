/*
 * Binds a LinearLayout layout that holds a RecyclerView and a caption TextView. inflate creates
 * the layout from its resource and passes the root to bind. bind looks up each required child by
 * id and either returns a binding holding all of them or throws, naming the first id it did not
 * find.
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
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ComboListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView galbeRenList;

  @NonNull
  public final TextView caption;

  private ComboListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView galbeRenList,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.galbeRenList = galbeRenList;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_combo_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        missingId:
    {
      id = ViewIds.rvGalbeRen;
      // Searches the views below rootView, not rootView itself.
      RecyclerView galbeRenList = ViewBindings.findChildViewById(rootView, id);
      if (galbeRenList == null) {
        break missingId;
      }

      id = ViewIds.tvCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ComboListBinding((LinearLayout) rootView, galbeRenList, caption);
    }
    // Turns the numeric id into its resource name so the message is readable. An id with no such
    // name makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
