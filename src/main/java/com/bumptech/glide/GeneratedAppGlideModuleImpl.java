/*
 * Lets Glide use the app's GlideModule. Options and component registrations are forwarded to it,
 * no library modules are excluded, and request managers are built as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.deeplink.GlideRequests;
import ru.caldefen.presentation.util.GlideModule;

/**
 * The registration Glide looks up by name at start: it applies the app's GlideModule and makes
 * every request manager a GlideRequests, so app.deeplink.GlideRequestsFactory's casts hold.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule = new GlideModule();

    /**
     * The context argument is not used; construction only creates the wrapped module.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference takes the same glide, lifecycle, tree node and context
        // arguments as the factory's build method.
        return GlideRequests::new;
    }
}
