/*
 * Holds typed references to five children of a LinearLayout root: one image view and four text
 * views. inflate builds the layout without attaching it, adds it to parent only on request, and
 * hands the root to bind. bind looks the children up in a fixed order (curtain, tvName,
 * tvTotalPrice, tvPricePerUnit, tvAmountDetail) and either returns a binding with every field set
 * or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;

/**
 * View binding for the included product content: picture, name, prices and amount.
 */
public final class IncludeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView curtain;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvPricePerUnit;

  @NonNull
  public final MaterialTextView tvAmountDetail;

  private IncludeContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView curtain,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvTotalPrice,
      @NonNull MaterialTextView tvPricePerUnit, @NonNull MaterialTextView tvAmountDetail) {
    this.rootView = rootView;
    this.curtain = curtain;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvAmountDetail = tvAmountDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps bind working on the inflated root itself; asking to attach with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; e.g. if curtain and tvName exist but tvTotalPrice does
    // not, the break leaves id on tvTotalPrice, the message names it, and the last two children
    // are never checked.
    int id;
    missingId: {
      id = R.id.curtain;
      AppCompatImageView curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvPricePerUnit;
      MaterialTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = R.id.tvAmountDetail;
      MaterialTextView tvAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDetail == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new IncludeContentBinding((LinearLayout) rootView, curtain, tvName, tvTotalPrice,
          tvPricePerUnit, tvAmountDetail);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
