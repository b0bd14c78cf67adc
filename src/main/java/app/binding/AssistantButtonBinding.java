/*
 * Holds typed references to the views of the assistant button layout: a FrameLayout root with two
 * background images, an icon, a Lottie animation and a progress bar. inflate builds the layout
 * without attaching it, adds it to the parent if asked, then passes the new root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when all five are found.
 * The constructor is private, so these two static methods are the only way to get a holder, and
 * each one it returns has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * The public final fields are set once in the constructor, so one holder always points at the
 * views under the root it was bound to.
 */
public final class AssistantButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView backgroundDefault;

  @NonNull
  public final AppCompatImageView backgroundRecord;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Looked up by ViewIds.lvProgress; the field name does not follow the id.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ProgressBar progressBar;

  private AssistantButtonBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView backgroundDefault,
      @NonNull AppCompatImageView backgroundRecord, @NonNull AppCompatImageView icon,
      @NonNull LottieAnimationView progressAnimation, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.backgroundDefault = backgroundDefault;
    this.backgroundRecord = backgroundRecord;
    this.icon = icon;
    this.progressAnimation = progressAnimation;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssistantButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent, which is the view bind needs. When attaching is requested, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(LayoutIds.view_assistant_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.ivBackgroundDefault;
      AppCompatImageView backgroundDefault = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDefault == null) {
        break missingId;
      }

      id = ViewIds.ivBackgroundRecord;
      AppCompatImageView backgroundRecord = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecord == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.lvProgress;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = ViewIds.pbProcessing;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching getRoot's return type; any
      // other root type throws ClassCastException here.
      return new AssistantButtonBinding((FrameLayout) rootView, backgroundDefault, backgroundRecord,
          icon, progressAnimation, progressBar);
    }
    // id still holds the last id tried, so the message names the first child that was absent. For
    // example, if backgroundDefault is found but backgroundRecord is not, the message carries the
    // resource name of ViewIds.ivBackgroundRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
