/*
 * Wraps an inflated options screen root in typed references to the root and its thirteen required
 * children. The constructor is private, so bind is the only way to get an instance. It looks each
 * child up by id in a fixed order, stops at the first one that is absent, and throws with that
 * id's resource name. Otherwise it hands every view to the constructor, and the fields stay fixed
 * for the binding's life. getRoot gives back the same root that bind received, cast to
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.binding.ToolbarBackTitleBinding;
import ru.caldefen.R;
import ru.caldefen.presentation.view.SwitchableTextView;

/**
 * Binding of the options screen (fragment_options): the action bar, the notification, brightness,
 * QR and voice switches, the subscriptions' auto-renewal list, the theme row, the delete-account
 * button and the loading overlay.
 */
public final class FragmentOptionsBinding implements ViewBinding {
    /**
     * Reachable only through getRoot. Its type is set by the cast in bind, so a root of another
     * class fails there with a ClassCastException after every child was found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding rather than a view: bind wraps the found action bar view with
     * ToolbarBackTitleBinding.bind before it looks up the rest.
     */
    @NonNull
    public final ToolbarBackTitleBinding actionBar;

    @NonNull
    public final SwitchableTextView stvEmailNotifications;

    @NonNull
    public final SwitchableTextView stvSmsNotifications;

    @NonNull
    public final SwitchableTextView stvPushNotifications;

    @NonNull
    public final SwitchableTextView stvAutoBrightness;

    @NonNull
    public final SwitchableTextView stvShowQr;

    @NonNull
    public final SwitchableTextView stvVoiceCommand;

    @NonNull
    public final TextView tvSubscriptionsTitle;

    @NonNull
    public final RecyclerView rvSubscriptions;

    @NonNull
    public final LinearLayout llDarkMode;

    @NonNull
    public final TextView tvDarkModeValue;

    @NonNull
    public final MaterialButton btnDeleteAccount;

    @NonNull
    public final ConstraintLayout clLoading;

    /**
     * Private, so every instance comes from bind with all fourteen references already checked
     * non-null.
     */
    private FragmentOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBackTitleBinding actionBar,
            @NonNull SwitchableTextView stvEmailNotifications,
            @NonNull SwitchableTextView stvSmsNotifications,
            @NonNull SwitchableTextView stvPushNotifications,
            @NonNull SwitchableTextView stvAutoBrightness, @NonNull SwitchableTextView stvShowQr,
            @NonNull SwitchableTextView stvVoiceCommand, @NonNull TextView tvSubscriptionsTitle,
            @NonNull RecyclerView rvSubscriptions, @NonNull LinearLayout llDarkMode,
            @NonNull TextView tvDarkModeValue, @NonNull MaterialButton btnDeleteAccount,
            @NonNull ConstraintLayout clLoading) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.stvEmailNotifications = stvEmailNotifications;
        this.stvSmsNotifications = stvSmsNotifications;
        this.stvPushNotifications = stvPushNotifications;
        this.stvAutoBrightness = stvAutoBrightness;
        this.stvShowQr = stvShowQr;
        this.stvVoiceCommand = stvVoiceCommand;
        this.tvSubscriptionsTitle = tvSubscriptionsTitle;
        this.rvSubscriptions = rvSubscriptions;
        this.llDarkMode = llDarkMode;
        this.tvDarkModeValue = tvDarkModeValue;
        this.btnDeleteAccount = btnDeleteAccount;
        this.clLoading = clLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The argument must be the layout's root view. The lookups search only its descendants and
     * never match the root itself.
     */
    @NonNull
    public static FragmentOptionsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when the block is left early it still holds the id
        // that was not found.
        int id;
        // Labelled block: each break skips the return at its end and falls through to the throw,
        // so a partly filled binding is never built.
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The action bar is wrapped as soon as it is found. Any failure inside that call comes
            // from ToolbarBackTitleBinding.bind, not from this method's missing-id path.
            ToolbarBackTitleBinding binding_actionBar = ToolbarBackTitleBinding.bind(actionBar);

            id = R.id.stvEmailNotifications;
            // findChildViewById searches the root's descendants and returns the view cast to the
            // declared type. A view with this id but a different class throws ClassCastException
            // here instead of taking the break.
            SwitchableTextView stvEmailNotifications = ViewBindings.findChildViewById(rootView, id);
            if (stvEmailNotifications == null) {
                break missingId;
            }

            id = R.id.stvSmsNotifications;
            SwitchableTextView stvSmsNotifications = ViewBindings.findChildViewById(rootView, id);
            if (stvSmsNotifications == null) {
                break missingId;
            }

            id = R.id.stvPushNotifications;
            SwitchableTextView stvPushNotifications = ViewBindings.findChildViewById(rootView, id);
            if (stvPushNotifications == null) {
                break missingId;
            }

            id = R.id.stvAutoBrightness;
            SwitchableTextView stvAutoBrightness = ViewBindings.findChildViewById(rootView, id);
            if (stvAutoBrightness == null) {
                break missingId;
            }

            id = R.id.stvShowQr;
            SwitchableTextView stvShowQr = ViewBindings.findChildViewById(rootView, id);
            if (stvShowQr == null) {
                break missingId;
            }

            id = R.id.stvVoiceCommand;
            SwitchableTextView stvVoiceCommand = ViewBindings.findChildViewById(rootView, id);
            if (stvVoiceCommand == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionsTitle;
            TextView tvSubscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionsTitle == null) {
                break missingId;
            }

            id = R.id.rvSubscriptions;
            RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (rvSubscriptions == null) {
                break missingId;
            }

            id = R.id.llDarkMode;
            LinearLayout llDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (llDarkMode == null) {
                break missingId;
            }

            id = R.id.tvDarkModeValue;
            TextView tvDarkModeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkModeValue == null) {
                break missingId;
            }

            id = R.id.btnDeleteAccount;
            MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAccount == null) {
                break missingId;
            }

            id = R.id.clLoading;
            ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }

            // The argument order has to follow the constructor's parameter order. Two swapped
            // views of the same type would still compile but would land in the wrong fields.
            return new FragmentOptionsBinding((ConstraintLayout) rootView, binding_actionBar,
                    stvEmailNotifications, stvSmsNotifications, stvPushNotifications,
                    stvAutoBrightness, stvShowQr, stvVoiceCommand, tvSubscriptionsTitle,
                    rvSubscriptions, llDarkMode, tvDarkModeValue, btnDeleteAccount, clLoading);
        }
        // getResourceName gives the package:type/entry form, so a missing clLoading, for example,
        // produces a message ending in id/clLoading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
