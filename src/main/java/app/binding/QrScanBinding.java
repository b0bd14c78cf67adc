/*
 * Binds an already inflated scan screen with a ConstraintLayout root. It covers a camera
 * PreviewView, a ScanWindowView, a barcode text field with search and clear icons, a flash toggle,
 * a bottom FragmentContainerView, message texts, a Barrier and two included sub-layouts. bind
 * resolves each id in a fixed order. For the two includes it finds the included root and hands it
 * to that layout's own binding class, so cartBinding and emptyCartBinding are bindings rather than
 * views. Success needs every lookup to succeed; the first absent id ends the search and is
 * reported by name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import ru.caldefen.presentation.view.ScanWindowView;

public final class QrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Built from the btnGoCart view by IncludeScanGoCartButtonBinding.bind and is not a view itself.
   * Reach the included views through its fields.
   */
  @NonNull
  public final IncludeScanGoCartButtonBinding cartBinding;

  @NonNull
  public final AppCompatImageButton toggleFlashButton;

  /**
   * Built from the emptyCart view by MessageBinding.bind, so it exposes messageText from that
   * included layout.
   */
  @NonNull
  public final MessageBinding emptyCartBinding;

  @NonNull
  public final AppCompatEditText barcodeInput;

  @NonNull
  public final FragmentContainerView bottomFragmentContainer;

  @NonNull
  public final AppCompatImageView clearFieldIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScanWindowView scanWindow;

  @NonNull
  public final MaterialTextView qrErrorMessage;

  @NonNull
  public final MaterialTextView scanDescriptionTitle;

  private QrScanBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull IncludeScanGoCartButtonBinding cartBinding, @NonNull AppCompatImageButton toggleFlashButton,
      @NonNull MessageBinding emptyCartBinding, @NonNull AppCompatEditText barcodeInput,
      @NonNull FragmentContainerView bottomFragmentContainer,
      @NonNull AppCompatImageView clearFieldIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull PreviewView previewView, @NonNull ScanWindowView scanWindow,
      @NonNull MaterialTextView qrErrorMessage, @NonNull MaterialTextView scanDescriptionTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cartBinding = cartBinding;
    this.toggleFlashButton = toggleFlashButton;
    this.emptyCartBinding = emptyCartBinding;
    this.barcodeInput = barcodeInput;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.clearFieldIcon = clearFieldIcon;
    this.searchIcon = searchIcon;
    this.previewView = previewView;
    this.scanWindow = scanWindow;
    this.qrErrorMessage = qrErrorMessage;
    this.scanDescriptionTitle = scanDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScanBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.barrierAppBar;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here. Its own inner views are handled by
      // the nested bind.
      id = ViewIds.btnGoCart;
      View btnGoCart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCart == null) {
        break missingId;
      }
      IncludeScanGoCartButtonBinding cartBinding = IncludeScanGoCartButtonBinding.bind(btnGoCart);

      id = ViewIds.btnToggleFlash;
      AppCompatImageButton toggleFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashButton == null) {
        break missingId;
      }

      id = ViewIds.emptyCart;
      View emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }
      // If emptyCart has no tvMessage, MessageBinding.bind throws its own NullPointerException
      // naming tvMessage. That error leaves this method without passing the missingId exit below.
      MessageBinding emptyCartBinding = MessageBinding.bind(emptyCart);

      id = ViewIds.etProductBarcode;
      AppCompatEditText barcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInput == null) {
        break missingId;
      }

      // The container is bound as a view only; no fragment inside it is reached through this
      // binding.
      id = ViewIds.flBottomFragmentContainer;
      FragmentContainerView bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.ivClearField;
      AppCompatImageView clearFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearFieldIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSearchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // ScanWindowView is a project view class, located and cast like the stock widgets, so its id
      // must point at an instance of that class.
      id = ViewIds.scanWindowView;
      ScanWindowView scanWindow = ViewBindings.findChildViewById(rootView, id);
      if (scanWindow == null) {
        break missingId;
      }

      id = ViewIds.tvQrErrorMessage;
      MaterialTextView qrErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (qrErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.tvScanDescriptionTitle;
      MaterialTextView scanDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanDescriptionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is the last step, so a wrong root type is
      // detected only after every child lookup and both nested binds have run.
      return new QrScanBinding((ConstraintLayout) rootView, barrier, cartBinding,
          toggleFlashButton, emptyCartBinding, barcodeInput, bottomFragmentContainer,
          clearFieldIcon, searchIcon, previewView, scanWindow, qrErrorMessage,
          scanDescriptionTitle);
    }
    // Reached only by a break, when id holds the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
