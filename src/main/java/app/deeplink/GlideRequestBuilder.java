package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import c0.iobyxmoadg_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.nufgyqmvbu_2;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request builder whose overrides narrow each return type so chains keep GlideRequestBuilder and
 * its TranscodeType.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so only GlideRequests.wkgbmnqykc creates these builders.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> wizcaqwiak(Integer resourceId) {
        // All overrides here only delegate and cast; the superclass is expected to return this
        // builder or a clone of it.
        return (GlideRequestBuilder<TranscodeType>) super.wizcaqwiak(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> hszhottldk(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.hszhottldk(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fiwbwshyhd(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.fiwbwshyhd(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> kegysxyocb() {
        return (GlideRequestBuilder<TranscodeType>) super.kegysxyocb();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> igdgnonuha(com.bumptech.glide.request.gxszxtbevo_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.igdgnonuha(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> lqeggnwhkg(iobyxmoadg_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.lqeggnwhkg(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> tzroggbefp() {
        return (GlideRequestBuilder<TranscodeType>) super.tzroggbefp();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> gxszxtbevo(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.gxszxtbevo(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> mbcevpiqjq() {
        return (GlideRequestBuilder<TranscodeType>) super.mbcevpiqjq();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> bfopjjpdmp(com.bumptech.glide.request.gxszxtbevo_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.bfopjjpdmp(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> ntlheqmsrt() {
        return (GlideRequestBuilder<TranscodeType>) super.ntlheqmsrt();
    }

    /**
     * Not an override: it gives the superclass's jlmebxxoox(int) a readable name and the narrowed
     * return type.
     */
    public GlideRequestBuilder<TranscodeType> withSize(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.jlmebxxoox(size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> wkgbmnqykc() {
        return (GlideRequestBuilder<TranscodeType>) super.wkgbmnqykc();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> ribwqtqdhb(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.ribwqtqdhb(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast relies on clone keeping the runtime subclass.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> vipkmwdibw(int placeholderId) {
        return (GlideRequestBuilder<TranscodeType>) super.vipkmwdibw(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> lxfrhoxuzk(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.lxfrhoxuzk(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> jhduphickx(nufgyqmvbu_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.jhduphickx(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> metgxyhuhe(a0.gxszxtbevo_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.metgxyhuhe(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> zoijcleaow(BaseRequestOptions<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.zoijcleaow(other);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> rlfsiqarku(a0.eablkybsjg_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.rlfsiqarku(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> czzsidtyhn(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.czzsidtyhn(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> uwvvkdfqfp(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.uwvvkdfqfp(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> yfnezrywwk(a0.gtknphoqwx_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.yfnezrywwk(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> ipoelvxyzq(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.ipoelvxyzq(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> btonecajqb(com.bumptech.glide.load.resource.bitmap.agtfadlqog_2 downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.btonecajqb(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> oipsdeybqn(boolean isCacheable) {
        return (GlideRequestBuilder<TranscodeType>) super.oipsdeybqn(isCacheable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> gtknphoqwx(int timeout) {
        return (GlideRequestBuilder<TranscodeType>) super.gtknphoqwx(timeout);
    }
}
