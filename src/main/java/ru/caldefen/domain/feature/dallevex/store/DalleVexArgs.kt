/*
 * Parcelable argument holding a single order id; toString prints the class name and that id.
 */
package ru.caldefen.domain.feature.dallevex.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DalleVexArgs(
    val orderId: String
) : Parcelable{
    override fun toString(): String {
        return "DalleVexArgs(orderId=$orderId)"
    }
}
