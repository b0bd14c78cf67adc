/*
 * Field-less singleton subtype that inherits the base int-marker parcelling.
 */
package ru.caldefen.domain.model.purchases

object HeaderPurchasesModel: BasePurchaseModel()
