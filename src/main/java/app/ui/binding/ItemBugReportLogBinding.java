/*
 * Binds the bug report log row, a LinearLayout holding a check box and a text view. inflate builds
 * the row and passes it to bind, which finds the check box and then the text view by id. The first
 * missing view ends the labeled block with id left at its value, and bind throws a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBugReportLogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCheckBox checkBox;

    public final MaterialTextView textView;

    private ItemBugReportLogBinding(LinearLayout rootView, MaterialCheckBox checkBox,
            MaterialTextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBugReportLogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.beagle_item_bug_report_log_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBugReportLogBinding bind(View rootView) {
        int id;
        // Each null result breaks to the error path; when both views are missing, the check box is
        // reported because it is looked up first.
        missingId: {
            id = ViewIds.beagle_check_box;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIds.beagle_text_view;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemBugReportLogBinding((LinearLayout) rootView, checkBox, textView);
        }
        // The numeric id becomes its resource name so the exception identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
