package galberen.view

import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment

/**
 * Injects the build-your-combo dialog from the fragment component.
 */
interface ZalviNorComponent {
    fun showZalviNor(zalviNorDialogFragment: ZalviNorDialogFragment)
}
