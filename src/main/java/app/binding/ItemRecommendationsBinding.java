/*
 * Binds a recommendations item whose inflated root is a RecommendationView, exposed both as the
 * root and as recommendationList. inflate builds the layout without attaching it, optionally adds
 * it to the parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.RecommendationView;

public final class ItemRecommendationsBinding implements ViewBinding {
  @NonNull
  private final RecommendationView rootView;

  @NonNull
  public final RecommendationView recommendationList;

  private ItemRecommendationsBinding(@NonNull RecommendationView rootView,
      @NonNull RecommendationView recommendationList) {
    this.rootView = rootView;
    this.recommendationList = recommendationList;
  }

  @Override
  @NonNull
  public RecommendationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RecommendationView itself is returned and bound, not the
    // parent.
    View root = inflater.inflate(LayoutIds.item_caldefen_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the list is the root. A root of any other type fails this
    // cast with ClassCastException.
    RecommendationView recommendationList = (RecommendationView) rootView;

    return new ItemRecommendationsBinding((RecommendationView) rootView, recommendationList);
  }
}
