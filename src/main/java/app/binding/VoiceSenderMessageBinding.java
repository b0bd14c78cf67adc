/*
 * Binds a ConstraintLayout item holding a Guideline and a MaterialTextView. inflate builds
 * LayoutIds.item_voice_assistant_sender_message without attaching it, optionally adds it to
 * parent, and calls bind. bind looks up both children by id and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceSenderMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind requires it like any other child, even though a Guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Bound from the id tvMessage.
     */
    @NonNull
    public final MaterialTextView message;

    private VoiceSenderMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull MaterialTextView message) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceSenderMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the item root. A true attachToParent with a
        // null parent makes addView below throw.
        View root = inflater.inflate(LayoutIds.item_voice_assistant_sender_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceSenderMessageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        // The guideline is searched first, so a layout missing both children reports the guideline
        // id.
        missingId: {
            id = ViewIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.tvMessage;
            MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // A root other than ConstraintLayout fails this cast with ClassCastException.
            return new VoiceSenderMessageBinding((ConstraintLayout) rootView, guideline, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
