/*
 * Holds references to the views of a shop details dialog, resolved once by bind from an already
 * inflated view whose root must be a ConstraintLayout. bind checks children in a fixed order
 * through nested null checks: button, end and start guidelines, opening-hours icon, two spaces,
 * address, title, opening-hours text, shop type and curtain. Each found view lets the next lookup
 * run. At the first null, that view's id is copied into confirmButtonId, and every failure path
 * reaches one throw that names the resource. getRoot hands back the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a shop confirmation dialog with eleven required children, including guidelines and
 * spacers that exist only for layout but are still checked.
 */
public final class DialogShopDetailsBottomSheetBinding implements ViewBinding {
    /**
     * Root given to bind and returned by getRoot; all other fields are found beneath it by id.
     */
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind, under ViewIds.btnConfirm, so its absence is reported before any other
     * missing view.
     */
    public final MaterialButton confirmButton;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final AppCompatImageView openingHoursIcon;

    /**
     * A Space only takes room in the layout, yet bind still requires it under
     * ViewIds.spaceAfterDialogTitle.
     */
    public final Space spaceAfterTitle;

    public final Space spaceBeforeButton;

    public final MaterialTextView addressText;

    public final MaterialTextView dialogTitle;

    public final MaterialTextView openingHoursText;

    public final MaterialTextView shopTypeText;

    /**
     * Kept as a plain View, so any view class carrying the vCurtain id is accepted.
     */
    public final View curtain;

    /**
     * Parameters are named by type, so the mapping is only by position: guideline is the end
     * guideline, guideline2 the start one, and materialTextView to materialTextView4 are address,
     * title, opening hours and shop type. Private, so only bind creates one, and only once every
     * lookup returned non-null.
     */
    private DialogShopDetailsBottomSheetBinding(
        ConstraintLayout constraintLayout,
        MaterialButton materialButton,
        Guideline guideline,
        Guideline guideline2,
        AppCompatImageView appCompatImageView,
        Space space,
        Space space2,
        MaterialTextView materialTextView,
        MaterialTextView materialTextView2,
        MaterialTextView materialTextView3,
        MaterialTextView materialTextView4,
        View view
    ) {
        // Stores each argument without checks; bind guarantees none is null.
        rootView = constraintLayout;
        confirmButton = materialButton;
        endGuideline = guideline;
        startGuideline = guideline2;
        openingHoursIcon = appCompatImageView;
        spaceAfterTitle = space;
        spaceBeforeButton = space2;
        addressText = materialTextView;
        dialogTitle = materialTextView2;
        openingHoursText = materialTextView3;
        shopTypeText = materialTextView4;
        curtain = view;
    }

    /**
     * Returns only when all eleven lookups succeed; any other path ends in the
     * NullPointerException at the end. Example: if the opening-hours icon is absent,
     * confirmButtonId is set to openingHoursIconId and the message names ivShopOpeningHours. A
     * child that has the right id but a different class makes its cast throw ClassCastException
     * instead.
     */
    public static DialogShopDetailsBottomSheetBinding bind(View view) {
        // This variable doubles as the id of the first failed lookup; each else branch below
        // overwrites it, so the final throw names exactly one missing view.
        int confirmButtonId = ViewIds.btnConfirm;
        // The cast runs before the null check; a null result passes through the cast unchanged.
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, confirmButtonId);

        // If the button is missing, no later lookup runs and confirmButtonId still holds
        // ViewIds.btnConfirm when the throw is reached.
        if (confirmButton != null) {
            int endGuidelineId = ViewIds.glEnd;
            // Guidelines and Space views are checked like any other child: removing one from the
            // layout makes bind throw even though no code may use it.
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, endGuidelineId);

            if (endGuideline != null) {
                int startGuidelineId = ViewIds.glStart;
                Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, startGuidelineId);

                if (startGuideline != null) {
                    int openingHoursIconId = ViewIds.ivShopOpeningHours;
                    AppCompatImageView openingHoursIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, openingHoursIconId);

                    if (openingHoursIcon != null) {
                        int spaceAfterTitleId = ViewIds.spaceAfterDialogTitle;
                        Space spaceAfterTitle = (Space) ViewBindings.findChildViewById(view, spaceAfterTitleId);

                        if (spaceAfterTitle != null) {
                            int spaceBeforeButtonId = ViewIds.spaceBeforeBtn;
                            Space spaceBeforeButton = (Space) ViewBindings.findChildViewById(view, spaceBeforeButtonId);

                            if (spaceBeforeButton != null) {
                                int addressTextId = ViewIds.tvAddress;
                                MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(view, addressTextId);

                                if (addressText != null) {
                                    int dialogTitleId = ViewIds.tvDialogTitle;
                                    MaterialTextView dialogTitle = (MaterialTextView) ViewBindings.findChildViewById(view, dialogTitleId);

                                    if (dialogTitle != null) {
                                        int openingHoursTextId = ViewIds.tvShopOpeningHours;
                                        MaterialTextView openingHoursText = (MaterialTextView) ViewBindings.findChildViewById(view, openingHoursTextId);

                                        if (openingHoursText != null) {
                                            int shopTypeTextId = ViewIds.tvShopType;
                                            MaterialTextView shopTypeText = (MaterialTextView) ViewBindings.findChildViewById(view, shopTypeTextId);

                                            if (shopTypeText != null) {
                                                // The curtain here uses the vCurtain id, unlike the
                                                // other dialogs, which look up curtain; renaming
                                                // either id changes which view is found.
                                                int curtainId = ViewIds.vCurtain;
                                                // No cast here, since the field type is View.
                                                View curtain = ViewBindings.findChildViewById(view, curtainId);

                                                if (curtain != null) {
                                                    // Constructor argument order must match the
                                                    // parameter list exactly, since several arguments
                                                    // share a type and a swap would compile silently.
                                                    return new DialogShopDetailsBottomSheetBinding(
                                                        (ConstraintLayout) view,
                                                        confirmButton,
                                                        endGuideline,
                                                        startGuideline,
                                                        openingHoursIcon,
                                                        spaceAfterTitle,
                                                        spaceBeforeButton,
                                                        addressText,
                                                        dialogTitle,
                                                        openingHoursText,
                                                        shopTypeText,
                                                        curtain
                                                    );
                                                }

                                                // Failure ids are assigned from the innermost lookup
                                                // outward, matching the reverse of the lookup order
                                                // above.
                                                confirmButtonId = curtainId;
                                            } else {
                                                // Shop type text missing: every view before it was
                                                // found, so this is the id reported.
                                                confirmButtonId = shopTypeTextId;
                                            }
                                        } else {
                                            confirmButtonId = openingHoursTextId;
                                        }
                                    } else {
                                        confirmButtonId = dialogTitleId;
                                    }
                                } else {
                                    confirmButtonId = addressTextId;
                                }
                            } else {
                                confirmButtonId = spaceBeforeButtonId;
                            }
                        } else {
                            confirmButtonId = spaceAfterTitleId;
                        }
                    } else {
                        confirmButtonId = openingHoursIconId;
                    }
                } else {
                    confirmButtonId = startGuidelineId;
                }
            } else {
                // End guideline missing: only the button was found, so the later lookups never
                // run.
                confirmButtonId = endGuidelineId;
            }
        }

        // Single exit for every missing-view case; the resource name comes from the id chosen
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(confirmButtonId)));
    }

    /**
     * Returns the ConstraintLayout that bind cast and stored; it is the same object the caller
     * passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
