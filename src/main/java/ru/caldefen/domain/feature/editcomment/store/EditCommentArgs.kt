/*
 * Parcelable argument holding a single order id; toString prints the class name and that id.
 */
package ru.caldefen.domain.feature.editcomment.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditCommentArgs(
    val orderId: String
) : Parcelable {
    override fun toString(): String {
        return "EditCommentArgs(orderId=$orderId)"
    }
}
