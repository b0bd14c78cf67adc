/*
 * Binds a frame layout holding three nested layouts, a combo list, a single combo and a shimmer
 * placeholder, and exposes each as its own binding object rather than a raw view. inflate creates
 * the tree from LayoutIds.view_combo_set_layout_custom_view and passes its root to bind. bind
 * finds each container by ID and hands it to the matching binding class. It throws a
 * NullPointerException naming the first container ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewComboSetLayoutCustomViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout IDs: comboList comes from container_combo_list, comboSingle
   * from container_combo_single, and shimmer from container_shimmer.
   */
  public final ComboListBinding comboList;

  public final ViewComboSetLayoutSingleBinding comboSingle;

  public final ShimmerGalbeRenBinding shimmer;

  private ViewComboSetLayoutCustomViewBinding(@NonNull FrameLayout rootView, @NonNull ComboListBinding comboList,
      @NonNull ViewComboSetLayoutSingleBinding comboSingle, @NonNull ShimmerGalbeRenBinding shimmer) {
    this.rootView = rootView;
    this.comboList = comboList;
    this.comboSingle = comboSingle;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboSetLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching still gives the root parent's layout parameters; when
    // attachToParent is true, the root is added in the next step.
    View root = inflater.inflate(LayoutIds.view_combo_set_layout_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboSetLayoutCustomViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // The view at container_combo_list is bound as GalbeRenBinding. Its inner views are checked
      // there, so a failure may name an ID from that layout.
      id = ViewIds.container_combo_list;
      View containerComboList = ViewBindings.findChildViewById(rootView, id);
      if (containerComboList == null) {
        break missingId;
      }
      // ComboListBinding.bind runs before the single and shimmer containers are even looked up, so
      // a failure inside it stops the rest.
      ComboListBinding binding_containerComboList = ComboListBinding.bind(containerComboList);

      id = ViewIds.container_combo_single;
      View containerComboSingle = ViewBindings.findChildViewById(rootView, id);
      if (containerComboSingle == null) {
        break missingId;
      }
      ViewComboSetLayoutSingleBinding binding_containerComboSingle = ViewComboSetLayoutSingleBinding.bind(containerComboSingle);

      id = ViewIds.container_shimmer;
      View containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }
      ShimmerGalbeRenBinding binding_containerShimmer = ShimmerGalbeRenBinding.bind(containerShimmer);

      // The root is cast only after all three containers have been bound, and a root other than
      // FrameLayout throws ClassCastException here.
      return new ViewComboSetLayoutCustomViewBinding((FrameLayout) rootView, binding_containerComboList,
          binding_containerComboSingle, binding_containerShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
