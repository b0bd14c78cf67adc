/*
 * Binding for the item_chat_write_status layout, which exposes no child views and keeps only its
 * ConstraintLayout root. inflate builds that layout and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ChatWriteStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChatWriteStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWriteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attaching happens below, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_write_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWriteStatusBinding bind(@NonNull View rootView) {
    // There are no child lookups, so without this check a null root would pass the cast and yield
    // a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatWriteStatusBinding((ConstraintLayout) rootView);
  }
}
