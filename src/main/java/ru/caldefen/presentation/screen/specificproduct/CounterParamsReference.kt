/*
 * Wraps the fragment's setCounterParams as a function object, so it can be passed as a callback
 * that receives counter parameters.
 */
package ru.caldefen.presentation.screen.specificproduct

import app.specificproduct.SpecificProductViewModel

internal class CounterParamsReference(
    private val fragment: SpecificProductFragment
) : (SpecificProductViewModel.CounterParams) -> Unit {
    override fun invoke(counterParams: SpecificProductViewModel.CounterParams) {
        fragment.setCounterParams(counterParams)
    }
}
