/*
 * Binds the item_shop_service_dialog layout, a LinearLayout root with an icon and a service name.
 * inflate builds the tree and hands the root to bind. bind looks up ivIcon and tvServiceName and
 * throws a NullPointerException naming the first absent id. The container field is the root
 * itself, so getRoot() and container refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ServiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView serviceName;

  private ServiceDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout container, @NonNull MaterialTextView serviceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root proper layout params; adding it is
    // left to attachToParent.
    View root = inflater.inflate(LayoutIds.item_shop_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      // Checked first, so a layout missing both children reports ivIcon.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes before tvServiceName is looked up, so a root that is not a LinearLayout
      // throws ClassCastException even when that view is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.tvServiceName;
      MaterialTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ServiceDialogBinding((LinearLayout) rootView, icon, container, serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
