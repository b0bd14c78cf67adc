/*
 * Narrows Glide's RequestManager so its load and as methods hand back GlideRequestBuilder, and
 * keeps stored request options as GlideRequestOptions. The superclass routes load calls through
 * asDrawable or asBitmap to as, which here builds a new GlideRequestBuilder bound to this manager
 * on every call, so the casts in the other methods hold.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // A GlideRequestOptions passes through unchanged, with no copy made.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Options of any other type are copied into a GlideRequestOptions first.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager, so requests started from the builder are tracked under this
        // manager's lifecycle.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object o) {
        // The cast is valid because the builder comes from as above.
        return (GlideRequestBuilder<Drawable>) super.load(o);
    }

    /**
     * Bitmap builders also come from as, so this cast holds just like the Drawable ones.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }
}
