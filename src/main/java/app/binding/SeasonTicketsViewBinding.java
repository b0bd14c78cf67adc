/*
 * Binds a season-ticket card whose layout is attached to a caller-supplied parent rather than kept
 * under a root of its own. inflate first attaches the layout to the parent and then runs bind on
 * that parent, so getRoot returns the parent, not a view of the layout. bind can also be called
 * directly on a parent that already holds these views. It looks up fourteen children by id in
 * field order and throws a NullPointerException naming the first one missing, so a returned
 * instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeasonTicketsViewBinding implements ViewBinding {
    /**
     * Typed as plain View: bind stores whatever it is given without a cast, so any parent type
     * works.
     */
    @NonNull
    private final View rootView;

    /**
     * Bound from id barrierContent.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton btnBuy;

    @NonNull
    public final Group groupCoffee;

    /**
     * Groups are ConstraintLayout helpers that set visibility on the views they reference, so each
     * of the two here shows or hides its set of views together.
     */
    @NonNull
    public final Group groupFentaRa;

    @NonNull
    public final AppCompatImageView ivFentaRaHeader;

    @NonNull
    public final AppCompatImageView ivFentaRaImage;

    @NonNull
    public final AppCompatImageView ivTicketImage;

    @NonNull
    public final LinearLayout llBannerInfo;

    @NonNull
    public final MaterialCardView mcvRoot;

    @NonNull
    public final MaterialTextView tvBody;

    @NonNull
    public final MaterialTextView tvDescriptionBody;

    @NonNull
    public final MaterialTextView tvDescriptionTitle;

    @NonNull
    public final MaterialTextView tvHeader;

    @NonNull
    public final MaterialTextView tvFentaRaBody;

    private SeasonTicketsViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull MaterialButton btnBuy, @NonNull Group groupCoffee,
            @NonNull Group groupFentaRa, @NonNull AppCompatImageView ivFentaRaHeader,
            @NonNull AppCompatImageView ivFentaRaImage,
            @NonNull AppCompatImageView ivTicketImage, @NonNull LinearLayout llBannerInfo,
            @NonNull MaterialCardView mcvRoot, @NonNull MaterialTextView tvBody,
            @NonNull MaterialTextView tvDescriptionBody,
            @NonNull MaterialTextView tvDescriptionTitle, @NonNull MaterialTextView tvHeader,
            @NonNull MaterialTextView tvFentaRaBody) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnBuy = btnBuy;
        this.groupCoffee = groupCoffee;
        this.groupFentaRa = groupFentaRa;
        this.ivFentaRaHeader = ivFentaRaHeader;
        this.ivFentaRaImage = ivFentaRaImage;
        this.ivTicketImage = ivTicketImage;
        this.llBannerInfo = llBannerInfo;
        this.mcvRoot = mcvRoot;
        this.tvBody = tvBody;
        this.tvDescriptionBody = tvDescriptionBody;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvHeader = tvHeader;
        this.tvFentaRaBody = tvFentaRaBody;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeasonTicketsViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; its return value is
        // ignored and bind searches parent instead, which makes the parent the binding's root.
        inflater.inflate(LayoutIds.view_season_tickets, parent);
        return bind(parent);
    }

    @NonNull
    public static SeasonTicketsViewBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set, for the error message below.
        int id;
        // Fourteen lookups run in field order; e.g. when mcvRoot is the first id not found, id
        // holds mcvRoot's id and the later text views are never checked.
        missingId: {
            id = ViewIds.barrierContent;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.btnBuy;
            MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = ViewIds.groupCoffee;
            Group groupCoffee = ViewBindings.findChildViewById(rootView, id);
            if (groupCoffee == null) {
                break missingId;
            }

            id = ViewIds.groupFentaRa;
            Group groupFentaRa = ViewBindings.findChildViewById(rootView, id);
            if (groupFentaRa == null) {
                break missingId;
            }

            id = ViewIds.ivFentaRaHeader;
            AppCompatImageView ivFentaRaHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivFentaRaHeader == null) {
                break missingId;
            }

            id = ViewIds.ivFentaRaImage;
            AppCompatImageView ivFentaRaImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFentaRaImage == null) {
                break missingId;
            }

            id = ViewIds.ivTicketImage;
            AppCompatImageView ivTicketImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTicketImage == null) {
                break missingId;
            }

            id = ViewIds.llBannerInfo;
            LinearLayout llBannerInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBannerInfo == null) {
                break missingId;
            }

            id = ViewIds.mcvRoot;
            MaterialCardView mcvRoot = ViewBindings.findChildViewById(rootView, id);
            if (mcvRoot == null) {
                break missingId;
            }

            id = ViewIds.tvBody;
            MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = ViewIds.tvDescriptionBody;
            MaterialTextView tvDescriptionBody = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionBody == null) {
                break missingId;
            }

            id = ViewIds.tvDescriptionTitle;
            MaterialTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionTitle == null) {
                break missingId;
            }

            id = ViewIds.tvHeader;
            MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = ViewIds.tvFentaRaBody;
            MaterialTextView tvFentaRaBody = ViewBindings.findChildViewById(rootView, id);
            if (tvFentaRaBody == null) {
                break missingId;
            }

            // Passes rootView through uncast, unlike the ConstraintLayout-rooted bindings, so this
            // step cannot fail once all lookups succeed.
            return new SeasonTicketsViewBinding(rootView, barrier, btnBuy, groupCoffee,
                    groupFentaRa, ivFentaRaHeader, ivFentaRaImage, ivTicketImage,
                    llBannerInfo, mcvRoot, tvBody, tvDescriptionBody, tvDescriptionTitle,
                    tvHeader, tvFentaRaBody);
        }
        // Names the failed id; this line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
