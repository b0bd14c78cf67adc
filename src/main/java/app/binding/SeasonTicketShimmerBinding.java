/*
 * Gives typed access to a ConstraintLayout root inflated from a shimmer layout and to its one
 * required MaterialTextView. inflate creates the tree without attaching it, optionally adds it to
 * the parent, and then delegates to bind, which resolves the child or throws naming the missing
 * id.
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

public final class SeasonTicketShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView seasonTicketsGroupName;

  private SeasonTicketShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView seasonTicketsGroupName) {
    this.rootView = rootView;
    this.seasonTicketsGroupName = seasonTicketsGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonTicketShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_season_ticket_layout, parent, false);
    // Adding the view here rather than letting the inflater attach it keeps the inflated layout
    // itself as the root handed to bind. bind needs this because it casts that root to
    // ConstraintLayout, whereas an attaching inflate would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonTicketShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvPromoSeasonTicketsGroupName;
      MaterialTextView seasonTicketsGroupName = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketsGroupName == null) {
        break missingId;
      }

      return new SeasonTicketShimmerBinding((ConstraintLayout) rootView, seasonTicketsGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
