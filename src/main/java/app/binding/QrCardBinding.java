/*
 * Binds the QR card layout, whose root is a ScrollView, into typed fields for a button, text
 * views, an image, three guidelines, a group and a curtain view. bind checks each ID in a fixed
 * order and throws naming the first absent one. Otherwise it returns an instance whose fields are
 * all non-null. No inflate helper is provided, so callers inflate the layout and pass its root to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

/** View binding for the QR card layout. */
public final class QrCardBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ScrollView. The lookups search beneath it, not the root
   * itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * Guidelines are zero-size positioning helpers in ConstraintLayout, but they carry IDs like any
   * child, so a layout without one still fails bind.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * A ConstraintLayout helper that applies its visibility and elevation to the views it
   * references. Here it is looked up only by its own ID.
   */
  @NonNull
  public final Group groupCard;

  @NonNull
  public final ShapeableImageView ivQrCard;

  @NonNull
  public final MaterialTextView tvCard;

  @NonNull
  public final MaterialTextView tvCardCaption;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Typed as plain View, so it binds whatever class carries this ID.
   */
  @NonNull
  public final View vCurtain;

  private QrCardBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnUpdate,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Group groupCard, @NonNull ShapeableImageView ivQrCard,
      @NonNull MaterialTextView tvCard, @NonNull MaterialTextView tvCardCaption,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle, @NonNull View vCurtain) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupCard = groupCard;
    this.ivQrCard = ivQrCard;
    this.tvCard = tvCard;
    this.tvCardCaption = tvCardCaption;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vCurtain = vCurtain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCardBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed lookup's ID. For example, if btnUpdate is found but
    // glBottom is not, the message names glBottom and no later IDs are tried.
    int id;
    missingId: {
      id = ViewIds.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = ViewIds.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.groupCard;
      Group groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = ViewIds.ivQrCard;
      ShapeableImageView ivQrCard = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCard == null) {
        break missingId;
      }

      id = ViewIds.tvCard;
      MaterialTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = ViewIds.tvCardCaption;
      MaterialTextView tvCardCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCaption == null) {
        break missingId;
      }

      id = ViewIds.tvInfo;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vCurtain;
      View vCurtain = ViewBindings.findChildViewById(rootView, id);
      if (vCurtain == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Casting the root throws ClassCastException
      // if the layout root is not a ScrollView.
      return new QrCardBinding((ScrollView) rootView, btnUpdate, glBottom, glEnd, glStart,
          groupCard, ivQrCard, tvCard, tvCardCaption, tvInfo, tvMessage, tvTitle, vCurtain);
    }
    // The message is built from the resource name of the first missing ID. The failure surfaces as
    // NullPointerException rather than as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
