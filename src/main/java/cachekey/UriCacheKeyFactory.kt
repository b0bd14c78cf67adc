/*
 * Keys a Uri by its string form; android.resource Uris append a dash and
 * MenuAction.configurationKey of the context's current resource configuration.
 */
package cachekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import util.MenuAction

class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun getCacheKey(data: Uri, options: Options) = when (data.scheme) {
        ContentResolver.SCHEME_ANDROID_RESOURCE -> "$data-${MenuAction.configurationKey(options.context.resources.configuration)}"
        else -> data.toString()
    }
}
