package ru.caldefen.presentation.screen.talravia

import javax.inject.Provider
import ui.talravia.TalraViaBinder

/**
 * Gives the weight product dialog its view model from the dialog's component.
 */
interface PrileRoEntryPoint {
    val viewModelProvider: Provider<TalraViaBinder>
}
