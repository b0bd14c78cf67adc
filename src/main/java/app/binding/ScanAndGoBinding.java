/*
 * Wraps a card layout built from LayoutIds.item_caldefen_scan_and_go and exposes its inner
 * container, centre guideline, icon and two text views as typed fields. bind checks the five ids
 * in order and throws with the resource name of the first absent one, so a returned binding has
 * all five set. The root must be a MaterialCardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ScanAndGoBinding implements androidx.viewbinding.ViewBinding {
  private final MaterialCardView rootView;

  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, yet it is required here just
   * like the visible views.
   */
  public final Guideline glCenter;

  /**
   * Plain platform ImageView and TextView types are used, so any subclass in the layout satisfies
   * these casts.
   */
  public final ImageView ivScanAndGo;

  public final TextView tvDescription;

  public final TextView tvEnableScanAndGo;

  private ScanAndGoBinding(MaterialCardView rootView, ConstraintLayout clRoot, Guideline glCenter,
      ImageView ivScanAndGo, TextView tvDescription, TextView tvEnableScanAndGo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glCenter = glCenter;
    this.ivScanAndGo = ivScanAndGo;
    this.tvDescription = tvDescription;
    this.tvEnableScanAndGo = tvEnableScanAndGo;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ScanAndGoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater's third argument stays false; the optional add to parent happens separately on
    // the next lines.
    View root = inflater.inflate(LayoutIds.item_caldefen_scan_and_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanAndGoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.clRoot;
      ConstraintLayout clRoot = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ViewIds.glCenter;
      Guideline glCenter = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = ViewIds.ivScanAndGo;
      ImageView ivScanAndGo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivScanAndGo == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvEnableScanAndGo;
      TextView tvEnableScanAndGo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnableScanAndGo == null) {
        break missingId;
      }

      // clRoot and the returned root both come from the same layout: clRoot is a child found by
      // id, while the root is the passed view cast directly.
      return new ScanAndGoBinding((MaterialCardView) rootView, clRoot, glCenter, ivScanAndGo,
          tvDescription, tvEnableScanAndGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
