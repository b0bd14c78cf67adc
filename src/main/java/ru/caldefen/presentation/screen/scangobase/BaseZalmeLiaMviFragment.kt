package ru.caldefen.presentation.screen.scangobase

import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.screen.base.BaseMviFragment

/**
 * Base MVI fragment for Scan&Go screens; passes no layout resource to the parent.
 */
abstract class BaseZalmeLiaMviFragment<V : MviView<*, *>> protected constructor() : BaseMviFragment<V>(0) {

}
