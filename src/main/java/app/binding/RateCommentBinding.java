/*
 * Binds a layout whose root is a TextInputLayout wrapping a TextInputEditText. inflate builds
 * LayoutIds.item_rate_comment and passes it to bind. bind finds only the edit text by id and
 * reuses the root for commentLayout, throwing a NullPointerException naming the id when the edit
 * text is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateCommentBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    /**
     * Looked up under the id etCommentOrder, not under a name that matches this field.
     */
    @NonNull
    public final TextInputEditText commentInput;

    /**
     * Same object as the root returned by getRoot.
     */
    @NonNull
    public final TextInputLayout commentLayout;

    private RateCommentBinding(@NonNull TextInputLayout rootView,
            @NonNull TextInputEditText commentInput, @NonNull TextInputLayout commentLayout) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the TextInputLayout root rather than parent.
        View root = inflater.inflate(LayoutIds.item_rate_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateCommentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        missingId: {
            id = ViewIds.etCommentOrder;
            TextInputEditText commentInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            // No lookup is needed because the root is the layout itself. This cast and the one
            // below throw ClassCastException for any other root type.
            TextInputLayout commentLayout = (TextInputLayout) rootView;

            return new RateCommentBinding((TextInputLayout) rootView, commentInput, commentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
