/*
 * Wraps a text item layout whose root is itself a MaterialTextView, so bind finds no children and
 * only casts the root. inflate creates the item, optionally attaches it, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class TextViewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private TextViewItemBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the text item; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that would fail on a null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single view, so text and rootView are the same object; a root of another
    // type throws ClassCastException.
    MaterialTextView text = (MaterialTextView) rootView;

    return new TextViewItemBinding((MaterialTextView) rootView, text);
  }
}
