/*
 * Binds promo content that is inflated directly into a caller-supplied container. The container
 * itself serves as the binding's root rather than a separately created view. The root is typed as
 * plain View. bind resolves a RecyclerView and three text views beneath it and fails on the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialTextView tvCounter;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPromosTitle;

  private PromosBinding(@NonNull View rootView, @NonNull RecyclerView recycler,
      @NonNull MaterialTextView tvCounter, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvPromosTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCounter = tvCounter;
    this.tvDescription = tvDescription;
    this.tvPromosTitle = tvPromosTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromosBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fires before any inflation, so a null parent never reaches
    // LayoutInflater. The message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why bind is called
    // on parent afterwards and there is no attachToParent option.
    inflater.inflate(LayoutIds.view_promos, parent);
    return bind(parent);
  }

  @NonNull
  public static PromosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.tvCounter;
      MaterialTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvPromosTitle;
      MaterialTextView tvPromosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromosTitle == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View whose descendants carry these four
      // ids can be bound.
      return new PromosBinding(rootView, recycler, tvCounter, tvDescription, tvPromosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
