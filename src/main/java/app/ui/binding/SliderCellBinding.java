/*
 * Binds the slider cell layout, a LinearLayout holding a Material Slider and a MaterialTextView
 * for its value. inflate creates the cell, attaches it only when asked, and calls bind. bind
 * resolves both children by id, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SliderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider seekBar;

  @NonNull
  public final MaterialTextView valueText;

  private SliderCellBinding(@NonNull LinearLayout rootView, @NonNull Slider seekBar,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params without adding the cell.
    View root = inflater.inflate(LayoutIds.beagle_cell_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The slider is checked first, so its id is the one reported when both views are absent.
      Slider seekBar = ViewBindings.findChildViewById(rootView, ViewIds.beagle_seek_bar);
      if (seekBar == null) {
        id = ViewIds.beagle_seek_bar;
        break missingId;
      }
      // valueText is resolved from ViewIds.beagle_text_view, and that id is what a failure here
      // names.
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, ViewIds.beagle_text_view);
      if (valueText == null) {
        id = ViewIds.beagle_text_view;
        break missingId;
      }
      // A root other than LinearLayout throws ClassCastException.
      return new SliderCellBinding((LinearLayout) rootView, seekBar, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
