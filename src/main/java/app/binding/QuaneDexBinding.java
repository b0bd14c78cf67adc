/*
 * Binds the item_delivery_interval layout, a header text view and a RecyclerView of time slots
 * under a ConstraintLayout root. inflate creates the layout and delegates to bind, which finds
 * both children or throws a NullPointerException naming the one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Reads {@code R.layout.item_delivery_interval}. */
public final class QuaneDexBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final RecyclerView rvTimeSlots;
  public final MaterialTextView tvHeader;

  private QuaneDexBinding(ConstraintLayout root, RecyclerView rvTimeSlots,
      MaterialTextView tvHeader) {
    this.root = root;
    this.rvTimeSlots = rvTimeSlots;
    this.tvHeader = tvHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rvTimeSlots is looked up first, so when both children are missing the message names
   * rvTimeSlots.
   */
  public static QuaneDexBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.rvTimeSlots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(view, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(view, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new QuaneDexBinding((ConstraintLayout) view, rvTimeSlots, tvHeader);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; parent must be
   * non-null in that case because addView is called on it. bind always runs on the new root,
   * attached or not.
   */
  public static QuaneDexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_delivery_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
