/*
 * Binds a quantity counter layout made of a minus button, a plus button and an amount text view
 * under a ConstraintLayout root. inflate creates the tree, adds it to the given parent only if
 * asked, and passes it to bind. bind looks up the three children in order and returns a holder, or
 * throws naming the first missing ID. Click handling and the displayed amount are left to callers
 * through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class ProductCounterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton btnMinusQuantity;

  public final AppCompatImageButton btnPlusQuantity;

  public final MaterialTextView tvAmount;

  /**
   * Private; instances come only from bind, after all three lookups returned non-null views.
   */
  private ProductCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnMinusQuantity,
      @NonNull AppCompatImageButton btnPlusQuantity, @NonNull MaterialTextView tvAmount) {
    this.rootView = rootView;
    this.btnMinusQuantity = btnMinusQuantity;
    this.btnPlusQuantity = btnPlusQuantity;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets it supply layout params for root; the view is added
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scan_go_product_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnMinusQuantity is absent, the block is left at once with id still
      // R.id.btnMinusQuantity, and the plus button and amount are never searched.
      id = R.id.btnMinusQuantity;
      AppCompatImageButton btnMinusQuantity = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMinusQuantity == null) {
        break missingId;
      }

      id = R.id.btnPlusQuantity;
      AppCompatImageButton btnPlusQuantity = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQuantity == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MaterialTextView tvAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Casting root to ConstraintLayout throws ClassCastException if the layout root is another
      // type.
      return new ProductCounterBinding((ConstraintLayout) rootView, btnMinusQuantity, btnPlusQuantity,
          tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
