/*
 * Binds a sponsor block, a RecyclerView list plus its caption text, to typed fields. inflate
 * attaches the sponsor layout into the non-null parent and binds that parent, so the parent is the
 * view returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SponsorLayoutBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView sponsorsList;

  public final MaterialTextView sponsorCaption;

  private SponsorLayoutBinding(View rootView, RecyclerView sponsorsList,
      MaterialTextView sponsorCaption) {
    this.rootView = rootView;
    this.sponsorsList = sponsorsList;
    this.sponsorCaption = sponsorCaption;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SponsorLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break leaves the first missing
    // view's ID for the error message. The list is checked before the caption, so a layout lacking
    // both reports rvSponsors.
    missingId: {
      id = ViewIds.rvSponsors;
      RecyclerView sponsorsList = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsList == null) {
        break missingId;
      }

      id = ViewIds.tvSponsorCaption;
      MaterialTextView sponsorCaption = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCaption == null) {
        break missingId;
      }

      return new SponsorLayoutBinding(rootView, sponsorsList, sponsorCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SponsorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is not kept. With a non-null parent the views are added to it,
    // and bind searches that parent.
    inflater.inflate(LayoutIds.view_sponsor_layout, parent);
    return bind(parent);
  }
}
