package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout: {@code dialog_fragment_dynamic_qr_code}.
 * This dialog is used for displaying dynamic QR codes along with related messages.
 */
public final class DraviToDialogBinding implements ViewBinding {

    private final MaterialCardView root;
    /**
     * The nested binding for the view with the loading id; it is not a plain View.
     */
    public final LoadingBinding loadingLayout;
    public final Group warningGroup;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView qrCodeImage;
    public final MaterialTextView bonusesCaption;
    public final MaterialTextView bonusesCount;
    public final MaterialButton reloadButton;
    public final MaterialTextView warningMessage;
    public final MaterialTextView warningTitle;

    private DraviToDialogBinding(
            MaterialCardView root,
            LoadingBinding loadingLayout,
            Group warningGroup,
            AppCompatImageView closeButton,
            AppCompatImageView logoImage,
            AppCompatImageView qrCodeImage,
            MaterialTextView bonusesCaption,
            MaterialTextView bonusesCount,
            MaterialButton reloadButton,
            MaterialTextView warningMessage,
            MaterialTextView warningTitle
    ) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.warningGroup = warningGroup;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.qrCodeImage = qrCodeImage;
        this.bonusesCaption = bonusesCaption;
        this.bonusesCount = bonusesCount;
        this.reloadButton = reloadButton;
        this.warningMessage = warningMessage;
        this.warningTitle = warningTitle;
    }

    /**
     * Binds an existing view hierarchy to this binding class.
     *
     * @param rootView The root view of the dynamic QR code dialog.
     * @return A new instance of {@code DraviToDialogBinding} with all views mapped.
     * @throws NullPointerException if any required view is missing.
     */
    public static DraviToDialogBinding bind(View rootView) {
        // This id is overwritten before each lookup, so at the throw it names the first view that
        // was not found.
        int id = ViewIds.clLoading;

        // Maps the loading layout by its ID.
        View loadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout != null) {
            // The nested layout is bound first. LoadingBinding.bind runs before the remaining
            // lookups, so an exception it throws is raised ahead of any check below and does not
            // pass through the missing-id message at the end of this method.
            LoadingBinding loadingBinding = LoadingBinding.bind(loadingLayout);

            id = ViewIds.groupWarning;

            // Maps the warning group by its ID.
            Group warningGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (warningGroup != null) {
                id = ViewIds.ivClose;

                // Maps the close button by its ID.
                AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = ViewIds.ivLogo;

                    // Maps the logo image by its ID.
                    AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = ViewIds.ivQrCode;

                        // Maps the QR code image by its ID.
                        AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
                        if (qrCodeImage != null) {
                            id = ViewIds.tvBonusesCaption;

                            // Maps the bonuses caption text view by its ID.
                            MaterialTextView bonusesCaption = ViewBindings.findChildViewById(rootView, id);
                            if (bonusesCaption != null) {
                                id = ViewIds.tvBonusesCount;

                                // Maps the bonuses count text view by its ID.
                                MaterialTextView bonusesCount = ViewBindings.findChildViewById(rootView, id);
                                if (bonusesCount != null) {
                                    id = ViewIds.tvReload;

                                    // Maps the reload button by its ID.
                                    MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
                                    if (reloadButton != null) {
                                        id = ViewIds.tvWarningMessage;

                                        // Maps the warning message text view by its ID.
                                        MaterialTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
                                        if (warningMessage != null) {
                                            id = ViewIds.tvWarningTitle;

                                            // Maps the warning title text view by its ID.
                                            MaterialTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (warningTitle != null) {
                                                // A ClassCastException is thrown here, not a
                                                // NullPointerException, when the root is not a
                                                // MaterialCardView.
                                                return new DraviToDialogBinding(
                                                        (MaterialCardView) rootView,
                                                        loadingBinding,
                                                        warningGroup,
                                                        closeButton,
                                                        logoImage,
                                                        qrCodeImage,
                                                        bonusesCaption,
                                                        bonusesCount,
                                                        reloadButton,
                                                        warningMessage,
                                                        warningTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Throws an exception if a view ID is missing.
        String missingId = rootView
                .getResources()
                .getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the {@code DraviToDialogBinding} from a layout inflater.
     *
     * @param inflater The layout inflater.
     * @return The bound view binding instance.
     */
    public static DraviToDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means layout params from the root element of the XML are not
        // applied.
        return inflate(inflater, /* root= */ null, /* attachToRoot= */ false);
    }

    /**
     * Inflates the {@code DraviToDialogBinding} with a parent view.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent If true, attaches the inflated view to the parent.
     * @return The bound view binding instance.
     */
    public static DraviToDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is always inflated detached, with attachToRoot false, and added afterwards by
        // hand, so the returned view is always the layout root rather than the parent. parent is
        // used to build layout params, and it must not be null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(LayoutIds.dialog_fragment_dynamic_qr_code, parent, false);

        if (attachToParent) {
            // The view is added before bind runs. If bind then throws because a view is missing,
            // the view stays in the parent.
            parent.addView(root);
        }

        // Binding runs after inflation, so a layout that lacks a required id fails at this point.
        return bind(root);
    }

    /**
     * Retrieves the root view of the dynamic QR code dialog.
     *
     * @return The root {@link MaterialCardView} containing the QR code and related elements.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
