/*
 * Holds an image URL and a thumbnail URL; empty returns one shared instance whose hasAttach is
 * false.
 */
package app.chat2

data class ImageAttachment(val hasAttach: Boolean, val url: String,
                           val thumbUrl: String) {
    companion object {
        @JvmStatic
        val empty: ImageAttachment
            get() = EMPTY

        private val EMPTY = ImageAttachment(hasAttach = false, url = "", thumbUrl = "")
    }
}
