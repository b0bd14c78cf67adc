/*
 * Binds a ConstraintLayout root that carries a bottom navigation bar, a loading binding, a
 * FrameLayout container, an image view and an anchor view. Both inflate overloads end in bind.
 * bind resolves the five children in a fixed order and fails on the first absent one with its
 * resource name. rootLayout is not looked up but is the root itself, so getRoot and rootLayout
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final EmptyLayoutBinding loading;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivVoiceAssistant;

  @NonNull
  public final View navigationAnchor;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull EmptyLayoutBinding loading,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivVoiceAssistant,
      @NonNull View navigationAnchor, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.loading = loading;
    this.container = container;
    this.ivVoiceAssistant = ivVoiceAssistant;
    this.navigationAnchor = navigationAnchor;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root without a parent: no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, it happens through addView
    // below, so the returned root stays the inflated view.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      // The bottomNavigation field is filled from the id bottomNavigationViewMain; the names
      // differ.
      id = ViewIds.bottomNavigationViewMain;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // Runs only when clLoading was found, so the nested bind never sees null.
      EmptyLayoutBinding loading = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ivVoiceAssistant;
      AppCompatImageView ivVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAssistant == null) {
        break missingId;
      }

      id = ViewIds.navigationAnchor;
      View navigationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (navigationAnchor == null) {
        break missingId;
      }

      // No lookup happens here: the root doubles as rootLayout, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new MainActivityBinding((ConstraintLayout) rootView, bottomNavigation, loading,
          container, ivVoiceAssistant, navigationAnchor, rootLayout);
    }
    // Example: a layout lacking only navigationAnchor passes the first four checks and leaves the
    // block with id set to ViewIds.navigationAnchor, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
