/*
 * Binds a ConstraintLayout popup root to twelve views found beneath it: two barriers, a button,
 * the clLoading view wrapped as a nested EmptyLayoutBinding, a curtain, four guidelines, an image,
 * a card and a PopupTitlesView. It exposes them, plus the root again as layout, as public final
 * fields. bind looks up the ids in a fixed order, each lookup nested inside the previous success,
 * then passes everything to the private constructor. The first id that cannot be found ends the
 * chain and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ads.PopupTitlesView;

public final class MainPopupBinding implements ViewBinding {

    @NonNull
    public static MainPopupBinding bind(@NonNull View view) {
        // barrierMainPopupInfoBottom holds the current id for all twelve lookups, not just the
        // first. For example, if both barriers and btnGoTo are found but clLoading is not, it
        // holds ViewIds.clLoading when the exception is built.
        int barrierMainPopupInfoBottom = ViewIds.barrierMainPopupInfoBottom;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
        if (barrier != null) {
            barrierMainPopupInfoBottom = ViewIds.barrierMainPopupInfoTop;
            Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
            if (barrier1 != null) {
                barrierMainPopupInfoBottom = ViewIds.btnGoTo;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                if (button != null) {
                    barrierMainPopupInfoBottom = ViewIds.clLoading;
                    View view1 = ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                    if (view1 != null) {
                        // The clLoading child becomes a nested binding, which is stored as
                        // loading.
                        EmptyLayoutBinding binding = EmptyLayoutBinding.bind(view1);
                        // The root cast happens here, after four successful lookups. If an earlier
                        // lookup fails, the NullPointerException comes first; otherwise a root
                        // that is not a ConstraintLayout throws ClassCastException even when later
                        // ids would be absent.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        barrierMainPopupInfoBottom = ViewIds.curtain;
                        View view2 = ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                        if (view2 != null) {
                            barrierMainPopupInfoBottom = ViewIds.glBottom;
                            // The four guidelines are looked up in the order bottom, end, start,
                            // top, and are passed to the constructor in that order as
                            // bottomGuideline, endGuideline, startGuideline and topGuideline.
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                            if (guideline != null) {
                                barrierMainPopupInfoBottom = ViewIds.glEnd;
                                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                                if (guideline1 != null) {
                                    barrierMainPopupInfoBottom = ViewIds.glStart;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                                    if (guideline2 != null) {
                                        barrierMainPopupInfoBottom = ViewIds.glTop;
                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                                        if (guideline3 != null) {
                                            barrierMainPopupInfoBottom = ViewIds.ivPhoto;
                                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                                            if (imageView != null) {
                                                barrierMainPopupInfoBottom = ViewIds.mcvPhoto;
                                                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                                                if (cardView != null) {
                                                    barrierMainPopupInfoBottom = ViewIds.vTitles;
                                                    PopupTitlesView titlesView = (PopupTitlesView) ViewBindings.findChildViewById(view, barrierMainPopupInfoBottom);
                                                    if (titlesView != null) {
                                                        // layout is passed twice, so rootView and the public
                                                        // layout field always refer to the same
                                                        // ConstraintLayout that getRoot returns.
                                                        return new MainPopupBinding(layout, barrier, barrier1, button, binding, layout, view2, guideline, guideline1, guideline2, guideline3, imageView, cardView, titlesView);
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
        // Runs only after a null lookup; getResourceName turns the stored id into a readable name
        // for the message.
        String resourceName = view.getResources().getResourceName(barrierMainPopupInfoBottom);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private MainPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop, @NonNull MaterialButton goToButton, @NonNull EmptyLayoutBinding binding, @NonNull ConstraintLayout layout, @NonNull View curtain, @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline, @NonNull Guideline startGuideline, @NonNull Guideline topGuideline, @NonNull AppCompatImageView photo, @NonNull MaterialCardView photoCard, @NonNull PopupTitlesView titles) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.goToButton = goToButton;
        this.loading = binding;
        this.layout = layout;
        this.curtain = curtain;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.photo = photo;
        this.photoCard = photoCard;
        this.titles = titles;
    }

    /**
     * barrierBottom and barrierTop come from the barrierMainPopupInfoBottom and
     * barrierMainPopupInfoTop ids respectively.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final View curtain;

    @NonNull
    public final Guideline endGuideline;

    /**
     * goToButton is the view bound to ViewIds.btnGoTo; loading, declared below, is not a View but
     * the nested binding.
     */
    @NonNull
    public final MaterialButton goToButton;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final EmptyLayoutBinding loading;

    /**
     * photo and photoCard come from ivPhoto and mcvPhoto; the image is looked up before the card.
     */
    @NonNull
    public final AppCompatImageView photo;

    @NonNull
    public final MaterialCardView photoCard;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final PopupTitlesView titles;

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
