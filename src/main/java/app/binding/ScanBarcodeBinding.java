/*
 * Binds a barcode scanning screen rooted in a ConstraintLayout. It holds a camera PreviewView, a
 * ScanWindowView, a barcode entry field with search and clear icons, cancel and flash buttons, a
 * bottom container, two text views and a Barrier. There is no inflate method, so the caller hands
 * an inflated tree to bind. bind resolves the eleven children by id and only then builds the
 * holder. The root is kept in a field named root and returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ScanWindowView;

public final class ScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than showing content;
   * holding it gives access to its settings, such as referenced ids.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageButton toggleFlashButton;

  @NonNull
  public final AppCompatEditText productBarcodeField;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatImageView clearFieldIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * PreviewView is the CameraX view for a camera feed; it shows nothing until a preview use case
   * is connected to its surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScanWindowView scanWindowView;

  @NonNull
  public final MaterialTextView scanDescriptionTitle;

  @NonNull
  public final MaterialTextView scanMatrixError;

  private ScanBarcodeBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatImageButton toggleFlashButton,
      @NonNull AppCompatEditText productBarcodeField, @NonNull LinearLayout bottomContainer,
      @NonNull AppCompatImageView clearFieldIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull PreviewView previewView, @NonNull ScanWindowView scanWindowView,
      @NonNull MaterialTextView scanDescriptionTitle, @NonNull MaterialTextView scanMatrixError) {
    this.root = root;
    this.barrier = barrier;
    this.cancelButton = cancelButton;
    this.toggleFlashButton = toggleFlashButton;
    this.productBarcodeField = productBarcodeField;
    this.bottomContainer = bottomContainer;
    this.clearFieldIcon = clearFieldIcon;
    this.searchIcon = searchIcon;
    this.previewView = previewView;
    this.scanWindowView = scanWindowView;
    this.scanDescriptionTitle = scanDescriptionTitle;
    this.scanMatrixError = scanMatrixError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScanBarcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Children are looked up in declaration order, so when several are absent only the first is
    // reported. For example, with both btnCancel and previewView missing, the exception names
    // btnCancel.
    missingId: {
      id = ViewIds.barrierAppBar;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.btnToggleFlash;
      AppCompatImageButton toggleFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashButton == null) {
        break missingId;
      }

      id = ViewIds.etProductBarcode;
      AppCompatEditText productBarcodeField = ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeField == null) {
        break missingId;
      }

      // The view under this id must be a LinearLayout; any other type makes the generic cast throw
      // ClassCastException rather than taking the missing-view path.
      id = ViewIds.flBottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = ViewIds.scanWindowView;
      ScanWindowView scanWindowView = ViewBindings.findChildViewById(rootView, id);
      if (scanWindowView == null) {
        break missingId;
      }

      id = ViewIds.tvScanDescriptionTitle;
      MaterialTextView scanDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanDescriptionTitle == null) {
        break missingId;
      }

      id = ViewIds.tvScanMatrixError;
      MaterialTextView scanMatrixError = ViewBindings.findChildViewById(rootView, id);
      if (scanMatrixError == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several pairs share a type,
      // such as the two image views and the two text views, so a swap would compile yet wire the
      // wrong views.
      return new ScanBarcodeBinding((ConstraintLayout) rootView, barrier, cancelButton,
          toggleFlashButton, productBarcodeField, bottomContainer, clearFieldIcon, searchIcon,
          previewView, scanWindowView, scanDescriptionTitle, scanMatrixError);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
