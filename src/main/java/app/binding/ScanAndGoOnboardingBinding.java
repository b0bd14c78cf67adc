/*
 * Binds one onboarding page laid out in a ConstraintLayout, with back and next buttons, a
 * constraint Group over the content, an image and the header and info texts. bind finds each child
 * by id in order and stops at the first absent one, naming its id in a NullPointerException. The
 * root is also exposed as contentLayout, so root and contentLayout are the same object. inflate
 * builds the page detached, attaches it on request, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ScanAndGoOnboardingBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton btnBack;

  public final MaterialButton btnNext;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so any change
   * to it is a change to getRoot() as well.
   */
  public final ConstraintLayout contentLayout;

  public final Group groupContent;

  public final AppCompatImageView ivOnboardingPicture;

  public final MaterialTextView tvHeader;

  public final MaterialTextView tvInfo;

  private ScanAndGoOnboardingBinding(ConstraintLayout root,
      MaterialButton btnBack, MaterialButton btnNext,
      ConstraintLayout contentLayout, Group groupContent,
      AppCompatImageView ivOnboardingPicture, MaterialTextView tvHeader,
      MaterialTextView tvInfo) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.contentLayout = contentLayout;
    this.groupContent = groupContent;
    this.ivOnboardingPicture = ivOnboardingPicture;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ScanAndGoOnboardingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This cast runs before groupContent and the later views are checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even when a later child is also
      // missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = ViewIds.ivOnboardingPicture;
      AppCompatImageView ivOnboardingPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingPicture == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvInfo;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so both arguments refer to the same view.
      return new ScanAndGoOnboardingBinding((ConstraintLayout) rootView, btnBack, btnNext,
          contentLayout, groupContent, ivOnboardingPicture, tvHeader, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScanAndGoOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the page view itself rather than the parent.
    View root = inflater.inflate(LayoutIds.item_scan_and_go_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
