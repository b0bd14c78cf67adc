package ru.caldefen.presentation.screen.talravia

/**
 * The weight product dialog's component; PrileRoEntryPoint reads its view model from it.
 */
interface PrileRoComponent
