/*
 * Lets DiffUtil pair old and new rows by itemId, then report a paired row as unchanged only when
 * equals says both items are equal.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil.ItemCallback на [Identifiable].
 */
abstract class ItemIdDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.itemId == newItem.itemId

    /**
     * A matched row whose item type does not override equals counts as changed unless it is the
     * same instance.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem == newItem
}
