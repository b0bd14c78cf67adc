/*
 * Holds the two views of a section title row in a LinearLayout: a "choose all" button and a title
 * text. inflate inflates the row detached, adds it to the parent when asked and hands the root to
 * bind. bind finds the button first and then the title, and throws with the first missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class PurchaseListDetailSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ViewIds.btnChooseAll; the field name does not follow the id.
   */
  @NonNull
  public final MaterialButton chooseAllButton;

  @NonNull
  public final MaterialTextView firstTitle;

  private PurchaseListDetailSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton chooseAllButton, @NonNull MaterialTextView firstTitle) {
    this.rootView = rootView;
    this.chooseAllButton = chooseAllButton;
    this.firstTitle = firstTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseListDetailSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the row as the returned view; the attach step below needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.purchase_list_detail_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseListDetailSectionTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.btnChooseAll;
      MaterialButton chooseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAllButton == null) {
        break missingId;
      }

      id = ViewIds.tvFirstTitle;
      MaterialTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new PurchaseListDetailSectionTitleBinding((LinearLayout) rootView, chooseAllButton,
          firstTitle);
    }
    // If the button is missing, the title lookup never runs and the message names
    // ViewIds.btnChooseAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
