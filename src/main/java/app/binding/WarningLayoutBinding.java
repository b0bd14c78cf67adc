/*
 * Gives typed access to the warning block layout. inflate builds the layout unattached, adds it to
 * parent only if asked, then passes it to bind. bind requires the warning text view and casts the
 * given view to FrameLayout, storing that one object as both root and flRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;

/**
 * View binding for the warning block: a FrameLayout root (flRoot) holding the warning text.
 */
public final class WarningLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MaterialTextView tvWarning;

  private WarningLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull MaterialTextView tvWarning) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, so bind searches only this
    // layout; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tvWarning;
    MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
    if (tvWarning == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the text view is found; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flRoot = (FrameLayout) rootView;
    return new WarningLayoutBinding(flRoot, flRoot, tvWarning);
  }
}
