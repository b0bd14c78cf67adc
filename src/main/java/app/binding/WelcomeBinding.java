/*
 * Binds a welcome screen with a my purchases button, a flash toggle button and a welcome text
 * under a ConstraintLayout root. It has no inflate, so callers bind a view already created. bind
 * looks up the three views by ID in a fixed order and builds the binding only when every one is
 * found.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton myPurchasesButton;

    public final AppCompatImageButton flashToggleButton;

    public final MaterialTextView welcomeText;

    private WelcomeBinding(ConstraintLayout rootView, MaterialButton myPurchasesButton,
            AppCompatImageButton flashToggleButton, MaterialTextView welcomeText) {
        this.rootView = rootView;
        this.myPurchasesButton = myPurchasesButton;
        this.flashToggleButton = flashToggleButton;
        this.welcomeText = welcomeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WelcomeBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            // Each step stores the ID first, so on a null result the break reaches the throw with
            // the ID of the view not found.
            id = ViewIds.btnMyPurchases;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Each found view is cast to its declared widget type, so a button of another class
            // under this ID throws ClassCastException.
            MaterialButton myPurchasesButton = (MaterialButton) view;
            id = ViewIds.btnToggleFlash;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatImageButton flashToggleButton = (AppCompatImageButton) view;
            id = ViewIds.tvWelcome;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            MaterialTextView welcomeText = (MaterialTextView) view;
            return new WelcomeBinding((ConstraintLayout) rootView, myPurchasesButton, flashToggleButton, welcomeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
