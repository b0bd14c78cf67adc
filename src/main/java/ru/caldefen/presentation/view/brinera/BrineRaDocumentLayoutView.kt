/*
 * Hosts a vertical list of documents and passes a tapped document to a callback. The adapter's
 * click lambda reads the listener field each time, so the callback can be set before or after
 * setData.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewBrineRaDocumentBinding
import ru.caldefen.presentation.view.layoutInflater
import app.document.ui.DocumentUiModel
import app.documents.BrineRaDocumentAdapter

class BrineRaDocumentLayoutView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Passing this as the parent places the inflated layout inside this ConstraintLayout.
	 */
	private val binding = ViewBrineRaDocumentBinding.inflate(layoutInflater(), this)
	private var listener: ((DocumentUiModel) -> Unit)? = null
	/**
	 * The listener is looked up on each click, not when the adapter is built, so a later
	 * setListener still takes effect. A click before any listener is set does nothing.
	 */
	private val documentAdapter = BrineRaDocumentAdapter {
		listener?.invoke(it)
	}

	init {
		binding.rvDocuments.layoutManager = LinearLayoutManager(context)
		binding.rvDocuments.adapter = documentAdapter
	}

	/**
	 * Replaces the adapter's items with the given list. An empty list shows no rows.
	 */
	fun setData(documents: List<DocumentUiModel>) {
		documentAdapter.items = documents
	}

	fun setListener(listener: (DocumentUiModel) -> Unit) {
		this.listener = listener
	}
}
