/*
 * Binds a receiver message row rooted at a ConstraintLayout holding a Guideline and a
 * MaterialTextView. inflate builds the row from its layout resource and passes the new root to
 * bind. bind resolves the two children in order and throws an error naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceReceiverMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, but it is still required. If its id is absent, bind
   * fails before tvMessage is looked up.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView tvMessage;

  private VoiceReceiverMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceReceiverMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
    // true the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_voice_assistant_receiver_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceReceiverMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast comes last.
      return new VoiceReceiverMessageBinding((ConstraintLayout) rootView, guideline, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
