package ru.caldefen.presentation.dialog.braroTix.sharedWithYou

import androidx.annotation.LayoutRes
import ru.caldefen.mvi.MviView
import ru.caldefen.mvi.MviViewModel
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment

/**
 * Bottom-sheet dialog base whose subclass names its view and view model types: the subclass
 * supplies both as properties, and BaseMviBottomSheetDialogFragment binds them with each view.
 */
abstract class BaseBottomSheetDialogFragment<V : MviView<*, *>, VM : MviViewModel<V>>(
    @LayoutRes contentLayoutId: Int
) : BaseMviBottomSheetDialogFragment<V>(contentLayoutId) {

    abstract override val viewModel: VM

    abstract override val viewImpl: V
}
