package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;
import ru.caldefen.presentation.view.ratingbar.RatingBarView;

public final class RatingDetailsItemBinding implements ViewBinding {
  /**
   * This root is the caller's parent, or whatever view bind was given, rather than a view this
   * layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * This is a ConstraintLayout Group, which controls the visibility of the views it references
   * rather than containing them.
   */
  @NonNull
  public final Group answerBlock;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView answerTitleText;

  @NonNull
  public final MaterialTextView commentText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView nameText;

  private RatingDetailsItemBinding(@NonNull View rootView, @NonNull AppCompatImageView arrow,
      @NonNull Group answerBlock, @NonNull LinearLayout reviewLayout,
      @NonNull RatingBarView ratingBar, @NonNull TextView answerText,
      @NonNull TextView answerTitleText, @NonNull MaterialTextView commentText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.answerBlock = answerBlock;
    this.reviewLayout = reviewLayout;
    this.ratingBar = ratingBar;
    this.answerText = answerText;
    this.answerTitleText = answerTitleText;
    this.commentText = commentText;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout's children are inflated directly into the parent, which then serves as the root.
  @NonNull
  public static RatingDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so this explicit test fails early, with
    // the message parent, before inflate is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so its return value is not needed.
    // bind then searches the parent's children for the item's views.
    inflater.inflate(R.layout.view_rating_details_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error below names the first view that was not found.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.llAnswerBlock;
      Group answerBlock = ViewBindings.findChildViewById(rootView, id);
      if (answerBlock == null) {
        break missingId;
      }
      id = R.id.llReview;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.tvAnswer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }
      id = R.id.tvAnswerTitle;
      TextView answerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (answerTitleText == null) {
        break missingId;
      }
      id = R.id.tvComment;
      MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }
      id = R.id.tvDate;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.tvName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // No cast is needed here because the root field is typed as a plain View, unlike the other
      // bindings.
      return new RatingDetailsItemBinding(rootView, arrow, answerBlock, reviewLayout, ratingBar,
          answerText, answerTitleText, commentText, dateText, nameText);
    }
    // For example, a missing rating bar makes the message end with id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
