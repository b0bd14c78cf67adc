/*
 * Inflates the registration form binding from a layout inflater. It passes false, so the parent
 * supplies layout params but the new view is not attached to it.
 */
package app.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaFormBinding

internal object FormBindingInflater : (LayoutInflater, ViewGroup) -> BrineRaFormBinding {
	override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): BrineRaFormBinding =
		BrineRaFormBinding.inflate(layoutInflater, root, false)
}
