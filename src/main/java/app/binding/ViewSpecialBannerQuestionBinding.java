/*
 * Binds a single question list that is inflated straight into a caller's parent, making that
 * parent the binding's root. inflate adds the layout's views to parent and then binds against it.
 * bind alone requires only the rvQuestions child under the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSpecialBannerQuestionBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView questionsList;

  private ViewSpecialBannerQuestionBinding(@NonNull View rootView,
      @NonNull RecyclerView questionsList) {
    this.rootView = rootView;
    this.questionsList = questionsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialBannerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the views to parent and returns
    // parent. That is why bind is called on parent rather than on a returned child.
    inflater.inflate(LayoutIds.view_special_banner_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSpecialBannerQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvQuestions;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      // No cast is needed here; the root is stored as whatever View was passed.
      return new ViewSpecialBannerQuestionBinding(rootView, questionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
