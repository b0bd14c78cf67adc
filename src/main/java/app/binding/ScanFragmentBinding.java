/*
 * Binds a scan screen whose ConstraintLayout root holds a camera PreviewView and three included
 * layouts: an action bar bound as BackButtonBinding, scan buttons bound as WelcomeBinding and a
 * scan window bound as ScanWindowBinding. bind resolves them in the order toolbar, preview,
 * buttons, window. Each included root is wrapped in its binding as soon as it is found. Any
 * missing top-level id ends the walk and is reported by name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class ScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with the actionBar id, so changes to the layout must keep that id even
   * though the field is named toolbar.
   */
  @NonNull
  public final BackButtonBinding toolbar;

  /**
   * CameraX PreviewView, looked up directly rather than through a nested binding.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final WelcomeBinding scanButtons;

  @NonNull
  public final ScanWindowBinding scanWindow;

  private ScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding toolbar, @NonNull PreviewView previewView,
      @NonNull WelcomeBinding scanButtons, @NonNull ScanWindowBinding scanWindow) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.previewView = previewView;
    this.scanButtons = scanButtons;
    this.scanWindow = scanWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the preview lookup, so a fault in the toolbar layout is raised
      // first.
      BackButtonBinding binding_toolbar = BackButtonBinding.bind(toolbar);

      id = ViewIds.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.scanButtons;
      View scanButtons = ViewBindings.findChildViewById(rootView, id);
      if (scanButtons == null) {
        break missingId;
      }
      WelcomeBinding binding_scanButtons = WelcomeBinding.bind(scanButtons);

      id = ViewIds.scanWindow;
      View scanWindow = ViewBindings.findChildViewById(rootView, id);
      if (scanWindow == null) {
        break missingId;
      }
      // ScanWindowBinding.bind needs its own scanWindowView and tvTitle children and casts this
      // view to ConstraintLayout, so the included layout must keep all of them.
      ScanWindowBinding binding_scanWindow = ScanWindowBinding.bind(scanWindow);

      // Only the top-level root is cast here; the nested bindings have already checked their own
      // roots.
      return new ScanFragmentBinding((ConstraintLayout) rootView, binding_toolbar, previewView,
          binding_scanButtons, binding_scanWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
