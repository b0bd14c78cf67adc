package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewBrineRaDocumentBinding
import ru.caldefen.presentation.view.layoutInflater
import document.SpecialBannerDocument
import documentlist.SpecialBannerDocumentAdapter

class BrineRaDocumentLayoutView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val binding = ViewBrineRaDocumentBinding.inflate(layoutInflater(), this)
	private var listener: ((SpecialBannerDocument) -> Unit)? = null
	/**
	 * The adapter is built at construction, before any listener is set; the lambda reads the field
	 * on each click, so a later setListener takes effect.
	 */
	private val documentAdapter = SpecialBannerDocumentAdapter {
		listener?.invoke(it)
	}

	init {
		binding.rvDocuments.layoutManager = LinearLayoutManager(context)
		binding.rvDocuments.adapter = documentAdapter
	}

	fun setData(documents: List<SpecialBannerDocument>) {
		// The caller's list is passed as is, so it must not be mutated after submission.
		documentAdapter.submitList(documents)
	}

	fun setListener(listener: (SpecialBannerDocument) -> Unit) {
		this.listener = listener
	}
}
