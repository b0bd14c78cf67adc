package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SpecialProductItemBinding

/**
 * Inflates a special products row without attaching it; the RecyclerView attaches it itself.
 */
internal object SpecialProductItemInflater : (LayoutInflater, ViewGroup) -> SpecialProductItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): SpecialProductItemBinding =
        SpecialProductItemBinding.inflate(layoutInflater, root, false)
}
