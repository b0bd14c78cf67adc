/*
 * Change marker that the adapter sends as a payload when an item's replacement list differs.
 */
package replacements

sealed class ItemChange {
    object Changed : ItemChange()
}
