package app.deeplink;

import android.graphics.Bitmap;

import c0.iobyxmoadg_2;

import com.bumptech.glide.nufgyqmvbu_2;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options subclass whose overrides narrow each return type so chained calls keep
 * GlideRequestOptions.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public GlideRequestOptions rlfsiqarku(a0.eablkybsjg_2 transformation) {
        // Every override here only delegates to the superclass and casts the result.
        return (GlideRequestOptions) super.rlfsiqarku(transformation);
    }

    @Override
    public GlideRequestOptions kegysxyocb() {
        return (GlideRequestOptions) super.kegysxyocb();
    }

    @Override
    public GlideRequestOptions mbcevpiqjq() {
        return (GlideRequestOptions) super.mbcevpiqjq();
    }

    @Override
    public <Y> GlideRequestOptions metgxyhuhe(a0.gxszxtbevo_2<Y> option, Y value) {
        return (GlideRequestOptions) super.metgxyhuhe(option, value);
    }

    @Override
    public GlideRequestOptions czzsidtyhn(float sizeMultiplier) {
        return (GlideRequestOptions) super.czzsidtyhn(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions yfnezrywwk(a0.gtknphoqwx_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.yfnezrywwk(transformation);
    }

    @Override
    public GlideRequestOptions jhduphickx(nufgyqmvbu_2 priority) {
        return (GlideRequestOptions) super.jhduphickx(priority);
    }

    @Override
    public GlideRequestOptions ntlheqmsrt() {
        return (GlideRequestOptions) super.ntlheqmsrt();
    }

    @Override
    public GlideRequestOptions uwvvkdfqfp(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.uwvvkdfqfp(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions tzroggbefp() {
        return (GlideRequestOptions) super.tzroggbefp();
    }

    @Override
    public GlideRequestOptions ppxfxbqfkf() {
        return (GlideRequestOptions) super.ppxfxbqfkf();
    }

    @Override
    public GlideRequestOptions ribwqtqdhb(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.ribwqtqdhb(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions oipsdeybqn(boolean isCacheable) {
        return (GlideRequestOptions) super.oipsdeybqn(isCacheable);
    }

    @Override
    public GlideRequestOptions gxszxtbevo(Class<?> resourceClass) {
        return (GlideRequestOptions) super.gxszxtbevo(resourceClass);
    }

    @Override
    public GlideRequestOptions btonecajqb(com.bumptech.glide.load.resource.bitmap.agtfadlqog_2 downsampleStrategy) {
        return (GlideRequestOptions) super.btonecajqb(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions lqeggnwhkg(iobyxmoadg_2 signature) {
        return (GlideRequestOptions) super.lqeggnwhkg(signature);
    }

    @Override
    public GlideRequestOptions gtknphoqwx(int timeout) {
        return (GlideRequestOptions) super.gtknphoqwx(timeout);
    }

    /**
     * Merges the settings of other into this object and returns this object.
     */
    @Override
    public GlideRequestOptions zoijcleaow(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.zoijcleaow(other);
    }

    @Override
    public GlideRequestOptions vipkmwdibw(int placeholderId) {
        return (GlideRequestOptions) super.vipkmwdibw(placeholderId);
    }

    /**
     * The clone keeps the runtime type, so the cast always succeeds.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
}
