/*
 * Binds the splash screen layout: a ConstraintLayout root with a logo image, a name image, a
 * LinearLayout logo container and a greeting text. An instance can come from an already inflated
 * view via bind, or from inflating activity_splash through either inflate overload; both overloads
 * end in bind. The root is exposed both by getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView logo;

    public final AppCompatImageView name;

    public final LinearLayout logoContainer;

    public final ConstraintLayout container;

    public final MaterialTextView greeting;

    private SplashBinding(
        ConstraintLayout constraintLayout,
        AppCompatImageView appCompatImageView,
        AppCompatImageView appCompatImageView2,
        LinearLayout linearLayout,
        ConstraintLayout constraintLayout2,
        MaterialTextView materialTextView
    ) {
        rootView = constraintLayout;
        logo = appCompatImageView;
        name = appCompatImageView2;
        logoContainer = linearLayout;
        container = constraintLayout2;
        greeting = materialTextView;
    }

    /**
     * Checks the logo, name, logo container and greeting in that order. Each failing branch puts
     * its ID into logoId, so the thrown message names the first one missing. Example: if only the
     * greeting is absent, logoId becomes the tvGreeting ID.
     */
    public static SplashBinding bind(View view) {
        int logoId = ViewIds.ivLogo;
        AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(view, logoId);

        if (logo != null) {
            int nameId = ViewIds.ivName;
            AppCompatImageView name = (AppCompatImageView) ViewBindings.findChildViewById(view, nameId);

            if (name != null) {
                int logoContainerId = ViewIds.logoContainer;
                LinearLayout logoContainer = (LinearLayout) ViewBindings.findChildViewById(view, logoContainerId);

                if (logoContainer != null) {
                    // The root cast happens only after the first three lookups succeed. A root
                    // that is not a ConstraintLayout then fails with ClassCastException.
                    ConstraintLayout container = (ConstraintLayout) view;
                    int greetingId = ViewIds.tvGreeting;
                    MaterialTextView greeting = (MaterialTextView) ViewBindings.findChildViewById(view, greetingId);

                    if (greeting != null) {
                        return new SplashBinding((ConstraintLayout) view, logo, name, logoContainer, container, greeting);
                    }

                    logoId = greetingId;
                } else {
                    logoId = logoContainerId;
                }
            } else {
                logoId = nameId;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(logoId)));
    }

    /**
     * With no parent and no attaching, the inflated root gets no layout parameters from a parent,
     * and addView is never reached.
     */
    public static SplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, since addView is called on it. Otherwise the
     * parent is used only as the inflater's source of layout parameters.
     */
    public static SplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.activity_splash, viewGroup, false);

        if (z) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
