/*
 * Finds the first laid-out RecyclerView child whose tag equals SelreRoObject, binds it as
 * ObveDexBinding and reports its adapter position. findHolder checks the visible range first and
 * then the whole range, and keeps whichever ProductHolderModel reports isExists.
 */
package ru.caldefen.presentation.adapter.zalmelia.cartcontent

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ObveDexBinding
import kotlin.ranges.IntRange as IntPoint
import selrero.model.SelreRoObject

/**
 * Специальный LayoutManager
 *
 * Позволяет находить позицию обучающего ViewHolder'а, а также его наличие
 **/
class SydaDorContentLayoutManager(context: Context) : LinearLayoutManager(context) {

    // Ищет обучающий холдер среди всех позиций [0, itemCount]
    private fun findHolderInAllItems(): ProductHolderModel {
        // The range is inclusive, so itemCount itself is also probed. findViewByPosition returns
        // only views that are currently laid out, so positions without an attached view give null
        // and are skipped.
        return findHolderInRange(IntPoint(0, itemCount), false)
    }

    /**
     * With no match, position becomes -1 and binding stays null, so isExists is false, while
     * isVisible still echoes expectedVisibility.
     */
    private fun findHolderInRange(range: IntPoint, expectedVisibility: Boolean): ProductHolderModel {
        var productPosition = range.first
        var binding: ObveDexBinding? = null
        var isExistsInRange = false

        for (position in range.first..range.last) {
            val item = findViewByPosition(position)

            if (item?.tag == SelreRoObject) {
                binding = ObveDexBinding.bind(item)
                productPosition = position
                isExistsInRange = true
                break
            }
        }

        if (!isExistsInRange) {
            productPosition = -1
        }

        return ProductHolderModel(
            position = productPosition,
            productBinding = binding,
            isVisible = expectedVisibility
        )
    }

    private fun findVisibleHolder(): ProductHolderModel {
        return findHolderInRange(
            range = IntPoint(
                findFirstVisibleItemPosition(),
                findLastVisibleItemPosition()
            ),
            true
        )
    }

    /**
     * Возвращает обучающий [ObveDexBinding] с позицией в виде [ProductHolderModel].
     * Сначала ищет среди видимых элементов, затем среди всех; если холдер не найден,
     * возвращает пустую модель.
     */
    fun findHolder(): ProductHolderModel {
        // Both scans run on every call. Example: if the visible range is 3..7 and the tagged view
        // is at 5, the result is position 5 with isVisible true. If the view is laid out at 9 but
        // not visible, the result is 9 with isVisible false.
        val visibleHolderModel = findVisibleHolder()
        val allItemsHolderModel = findHolderInAllItems()
        return when {
            visibleHolderModel.isExists -> visibleHolderModel
            allItemsHolderModel.isExists -> allItemsHolderModel
            else -> ProductHolderModel()
        }
    }

    /**
     * isExists is computed from the other arguments only when it is not passed. The no-argument
     * form means nothing was found.
     */
    data class ProductHolderModel(
        val position: Int = -1,
        val productBinding: ObveDexBinding? = null,
        val isExists: Boolean = productBinding != null && position != -1,
        val isVisible: Boolean = false
    )
}
