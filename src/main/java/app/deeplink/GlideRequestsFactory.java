/*
 * Returns Glide's request manager for a context or a view, cast to GlideRequests; the cast throws
 * unless Glide is configured to build GlideRequests.
 */
package app.deeplink;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideRequestsFactory {
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
