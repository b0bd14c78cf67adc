/*
 * Binds the chat date-splitter item: a LinearLayout root holding one MaterialTextView, tvDate.
 * inflate builds the view from LayoutIds.item_chat_message_date_splitter without attaching it and
 * adds it to the parent only on request. bind then looks up tvDate and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ChatDateSplitterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialTextView tvDate;

    private ChatDateSplitterBinding(
        LinearLayout rootView,
        MaterialTextView tvDate
    ) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChatDateSplitterBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
            android.view.View root = inflater.inflate(LayoutIds.item_chat_message_date_splitter, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    public static ChatDateSplitterBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the single throw below, with id
        // still holding the ID that was not found.
        missingId: {
            id = ViewIds.tvDate;
            MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new ChatDateSplitterBinding(
                    (LinearLayout) rootView,
                    tvDate
            );
        }

        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // ends with something like "id/tvDate" rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
