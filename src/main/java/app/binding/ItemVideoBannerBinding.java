/*
 * Wraps the item_caldefen_video_banner layout, whose root is a BannerVideoLayoutView; rootView and
 * videoBannerView hold that same object, and getRoot returns it. inflate creates the view and then
 * calls bind, which does only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;
import ru.caldefen.presentation.view.banners.BannerVideoLayoutView;

public final class ItemVideoBannerBinding implements ViewBinding {

    @NonNull
    public static ItemVideoBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type makes this cast throw ClassCastException.
        BannerVideoLayoutView bannerVideoLayoutView = (BannerVideoLayoutView) rootView;
        return new ItemVideoBannerBinding(bannerVideoLayoutView, bannerVideoLayoutView);
    }

    @NonNull
    public static ItemVideoBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View obj = inflater.inflate(LayoutIds.item_caldefen_video_banner, parent, false);
        // The view is attached to parent only when z is true, and parent must then not be null;
        // the returned binding is the same either way.
        if (z) parent.addView(obj);
        return bind(obj);
    }

    private ItemVideoBannerBinding(@NonNull BannerVideoLayoutView rootView, @NonNull BannerVideoLayoutView videoBannerView) {
        this.rootView = rootView;
        this.videoBannerView = videoBannerView;
    }

    @NonNull
    private final BannerVideoLayoutView rootView;

    @NonNull
    public final BannerVideoLayoutView videoBannerView;

    @Override
    @NonNull
    public BannerVideoLayoutView getRoot() {
        return rootView;
    }
}
