/*
 * Wraps a ShimmerFrameLayout root that has no child lookups. inflate creates it detached, adds it
 * to parent only on request, and passes it to bind, which only rejects null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * View binding for the shimmer shown while the recommendations block loads; it binds no child
 * views.
 */
public final class ItemRecommendationsStubBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemRecommendationsStubBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendations_stub, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsStubBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error for null, since no lookup runs first; a root of
    // another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecommendationsStubBinding((ShimmerFrameLayout) rootView);
  }
}
