/*
 * Binds a LinearLayout holding one GalbeRenCardItemView and a caption TextView. inflate creates
 * the tree and passes its root to bind, which looks both children up by ID and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.GalbeRenCardItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewComboSetLayoutSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ViewIds.galbeRenContainer; the field name differs from the ID.
   */
  @NonNull
  public final GalbeRenCardItemView galbeRenCard;

  @NonNull
  public final TextView caption;

  private ViewComboSetLayoutSingleBinding(@NonNull LinearLayout rootView,
      @NonNull GalbeRenCardItemView galbeRenCard, @NonNull TextView caption) {
    this.rootView = rootView;
    this.galbeRenCard = galbeRenCard;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboSetLayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; when attachToParent is true, addView does that and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_combo_set_layout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboSetLayoutSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.galbeRenContainer;
      GalbeRenCardItemView galbeRenCard = ViewBindings.findChildViewById(rootView, id);
      if (galbeRenCard == null) {
        break missingId;
      }

      id = ViewIds.tvCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException,
      // not the missing-view error.
      return new ViewComboSetLayoutSingleBinding((LinearLayout) rootView, galbeRenCard, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
