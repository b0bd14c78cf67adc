/*
 * Shows a table model as a grid of text cells. The column count is taken from each model passed to
 * setData.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.TableBlockBinding
import app.listitems.TextItemAdapter
import app.table.banner.TableBrineRaUiModel
import ru.caldefen.presentation.view.layoutInflater

class TableBlockLayoutView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * The adapter is assigned in init, but no layout manager exists until setData runs, so nothing
	 * is laid out before the first call.
	 */
	private val binding = TableBlockBinding.inflate(layoutInflater(), this)
	private val tableAdapter by lazy {
		TextItemAdapter()
	}

	init {
		binding.tableList.adapter = tableAdapter
	}

	fun setData(data: TableBrineRaUiModel) {
		// A new GridLayoutManager is set on every call so that spanCount can change between
		// models. For example, spanCount 3 with 7 items gives rows of 3, 3 and 1.
		// GridLayoutManager throws if spanCount is below 1.
		binding.tableList.layoutManager = GridLayoutManager(context, data.spanCount)
		tableAdapter.items = data.items
	}
}
