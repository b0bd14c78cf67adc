// Stands in for the map SDK's image provider (the map SDK is not served): it names the drawable an icon shows.
package com.yandex.runtime.image

import android.content.Context

class ImageProvider private constructor(val resourceId: Int) {
    companion object {
        @JvmStatic
        fun fromResource(context: Context, resourceId: Int): ImageProvider = ImageProvider(resourceId)
    }
}
