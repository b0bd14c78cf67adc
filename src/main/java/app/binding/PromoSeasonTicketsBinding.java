/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, exposing its
 * RecyclerView and group-name TextView. inflate adds the layout's content to parent and binds
 * against parent itself, so getRoot returns the parent, not a newly created view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoSeasonTicketsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView seasonTicketsList;

  @NonNull
  public final TextView groupName;

  private PromoSeasonTicketsBinding(@NonNull View rootView,
      @NonNull RecyclerView seasonTicketsList, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.seasonTicketsList = seasonTicketsList;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSeasonTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views are always added into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(LayoutIds.view_promo_season_ticket_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PromoSeasonTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvSeasonTickets;
      RecyclerView rvSeasonTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasonTickets == null) {
        break missingId;
      }

      id = ViewIds.tvPromoSeasonTicketsGroupName;
      TextView tvPromoSeasonTicketsGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSeasonTicketsGroupName == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any container type is accepted as the root.
      return new PromoSeasonTicketsBinding(rootView, rvSeasonTickets, tvPromoSeasonTicketsGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
