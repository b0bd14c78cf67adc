/*
 * Binds the promo detail screen: a ConstraintLayout root with twenty-two required children. They
 * include a back button, a scroll area, a swipe-to-refresh wrapper, a reward button inside its own
 * container, a promo icon, sponsor and promotions views, and title, date, balance, rule and
 * description texts. bind looks up each child by id in a fixed order, each lookup nested inside
 * the previous one's success, and throws on the first one not found. There is no inflate method,
 * so callers pass an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.PromoIcon;
import ru.caldefen.presentation.view.SponsorLayoutView;
import ru.caldefen.presentation.view.promotion.PromosView;

public final class PromoDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    private final ConstraintLayout root;
    /**
     * A ConstraintLayout helper that positions against the edges of the views it references and
     * draws nothing itself; it is still a required child, so dropping it from the layout makes
     * bind throw.
     */
    public final Barrier barrier;
    public final AppCompatImageView btnBack;
    /**
     * Both this container and btnReward are required lookups, each under its own id.
     */
    public final FrameLayout btnContainerReward;
    public final MaterialButton btnReward;
    public final ConstraintLayout card;
    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    public final View divider;
    public final PromoIcon iconPromo;
    public final AppCompatImageView ivTitle;
    public final PromosView promosView;
    public final ScrollView scrollView;
    public final SponsorLayoutView sponsorLayoutView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Looked up as a plain ConstraintLayout rather than wrapped in a nested binding, as an
     * included layout would be.
     */
    public final ConstraintLayout toolbar;
    public final MaterialTextView tvBalance;
    public final MaterialTextView tvBalanceTitle;
    public final MaterialTextView tvConditionsTitle;
    public final MaterialTextView tvDate;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvFullDescription;
    /**
     * Bound alongside tvBalance and tvBalanceTitle; the binding sets no visibility, so choosing
     * which of them to show is left to the caller.
     */
    public final MaterialTextView tvNoBalance;
    public final MaterialTextView tvRules;
    public final MaterialTextView tvTitle;

    /**
     * Private: instances come only from bind, which passes only views that were found.
     */
    private PromoDetailBinding(
            ConstraintLayout root,
            Barrier barrier,
            AppCompatImageView btnBack,
            FrameLayout btnContainerReward,
            MaterialButton btnReward,
            ConstraintLayout card,
            View divider,
            PromoIcon iconPromo,
            AppCompatImageView ivTitle,
            PromosView promosView,
            ScrollView scrollView,
            SponsorLayoutView sponsorLayoutView,
            SwipeRefreshLayout swipeRefresh,
            ConstraintLayout toolbar,
            MaterialTextView tvBalance,
            MaterialTextView tvBalanceTitle,
            MaterialTextView tvConditionsTitle,
            MaterialTextView tvDate,
            MaterialTextView tvDescription,
            MaterialTextView tvFullDescription,
            MaterialTextView tvNoBalance,
            MaterialTextView tvRules,
            MaterialTextView tvTitle
    ) {
        // Plain assignments with no checks; every view stays referenced for as long as the binding
        // object lives.
        this.root = root;
        this.barrier = barrier;
        this.btnBack = btnBack;
        this.btnContainerReward = btnContainerReward;
        this.btnReward = btnReward;
        this.card = card;
        this.divider = divider;
        this.iconPromo = iconPromo;
        this.ivTitle = ivTitle;
        this.promosView = promosView;
        this.scrollView = scrollView;
        this.sponsorLayoutView = sponsorLayoutView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvConditionsTitle = tvConditionsTitle;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvFullDescription = tvFullDescription;
        this.tvNoBalance = tvNoBalance;
        this.tvRules = tvRules;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout given to bind, the view to attach or set as content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in alphabetical order of field names, which is also the order in which a missing
     * id is reported. For example, if both btnBack and tvTitle are absent, the message names
     * btnBack, because the chain stops there and tvTitle is never searched. Each cast is implicit
     * through the generic return type of findChildViewById, so a view with the right id but
     * another class throws ClassCastException at that assignment.
     */
    public static PromoDetailBinding bind(View view) {
        // id tracks the id being sought, so falling out of any nested if leaves the missing one in
        // it.
        int id;
        
        // Barrier comes first in the chain, so a layout without it fails before any other child is
        // searched.
        id = ViewIds.barrier;
            // ViewBindings.findChildViewById returns null rather than throwing when the id is
            // absent, which lets each step test and fall through to the shared error at the end.
            Barrier barrier = ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = ViewIds.btnBack;
                AppCompatImageView btnBack = ViewBindings.findChildViewById(view, id);
                if (btnBack != null) {
                    id = ViewIds.btnContainerReward;
                    FrameLayout btnContainerReward = ViewBindings.findChildViewById(view, id);
                    if (btnContainerReward != null) {
                        id = ViewIds.btnReward;
                        MaterialButton btnReward = ViewBindings.findChildViewById(view, id);
                        if (btnReward != null) {
                            id = ViewIds.card;
                            ConstraintLayout card = ViewBindings.findChildViewById(view, id);
                            if (card != null) {
                                id = ViewIds.divider;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = ViewIds.iconPromo;
                                    PromoIcon iconPromo = ViewBindings.findChildViewById(view, id);
                                    if (iconPromo != null) {
                                        id = ViewIds.ivTitle;
                                        // ivTitle is an image view and tvTitle a text view; both
                                        // are required, bound under separate ids.
                                        AppCompatImageView ivTitle = ViewBindings.findChildViewById(view, id);
                                        if (ivTitle != null) {
                                            id = ViewIds.promosView;
                                            // PromosView and SponsorLayoutView are only found and
                                            // stored here; the binding configures neither.
                                            PromosView promosView = ViewBindings.findChildViewById(view, id);
                                            if (promosView != null) {
                                                id = ViewIds.scrollView;
                                                ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                if (scrollView != null) {
                                                    id = ViewIds.sponsorLayoutView;
                                                    SponsorLayoutView sponsorLayoutView = ViewBindings.findChildViewById(view, id);
                                                    if (sponsorLayoutView != null) {
                                                        id = ViewIds.swipeRefresh;
                                                        // The SwipeRefreshLayout is found by id like the
                                                        // rest; its refresh listener and state are not
                                                        // touched here.
                                                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                                                        if (swipeRefresh != null) {
                                                            id = ViewIds.toolbar;
                                                            ConstraintLayout toolbar = ViewBindings.findChildViewById(view, id);
                                                            if (toolbar != null) {
                                                                id = ViewIds.tvBalance;
                                                                MaterialTextView tvBalance = ViewBindings.findChildViewById(view, id);
                                                                if (tvBalance != null) {
                                                                    id = ViewIds.tvBalanceTitle;
                                                                    MaterialTextView tvBalanceTitle = ViewBindings.findChildViewById(view, id);
                                                                    if (tvBalanceTitle != null) {
                                                                        id = ViewIds.tvConditionsTitle;
                                                                        MaterialTextView tvConditionsTitle = ViewBindings.findChildViewById(view, id);
                                                                        if (tvConditionsTitle != null) {
                                                                            id = ViewIds.tvDate;
                                                                            MaterialTextView tvDate = ViewBindings.findChildViewById(view, id);
                                                                            if (tvDate != null) {
                                                                                id = ViewIds.tvDescription;
                                                                                MaterialTextView tvDescription = ViewBindings.findChildViewById(view, id);
                                                                                if (tvDescription != null) {
                                                                                    id = ViewIds.tvFullDescription;
                                                                                    MaterialTextView tvFullDescription = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvFullDescription != null) {
                                                                                        id = ViewIds.tvNoBalance;
                                                                                        MaterialTextView tvNoBalance = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvNoBalance != null) {
                                                                                            id = ViewIds.tvRules;
                                                                                            MaterialTextView tvRules = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvRules != null) {
                                                                                                id = ViewIds.tvTitle;
                                                                                                MaterialTextView tvTitle = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvTitle != null) {
                                                                                                    // Reached only when all twenty-two lookups returned
                                                                                                    // non-null; the root cast throws ClassCastException
                                                                                                    // if the given view is not a ConstraintLayout.
                                                                                                    // Arguments follow the constructor's parameter
                                                                                                    // order, which matches the field order above.
                                                                                                    return new PromoDetailBinding((ConstraintLayout) view, barrier, btnBack, btnContainerReward, btnReward, card, divider, iconPromo, ivTitle, promosView, scrollView, sponsorLayoutView, swipeRefresh, toolbar, tvBalance, tvBalanceTitle, tvConditionsTitle, tvDate, tvDescription, tvFullDescription, tvNoBalance, tvRules, tvTitle);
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
                }
            }
        // Example: with every view present except tvRules, the chain stops at the tvRules check
        // after twenty successful lookups, id holds ViewIds.tvRules, and the message is the prefix
        // followed by that resource's name in the form package:type/entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
