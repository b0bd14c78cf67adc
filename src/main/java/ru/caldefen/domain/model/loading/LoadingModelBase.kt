/*
 * Provides one shared BasePurchaseModel instance that adds no members of its own.
 */
package ru.caldefen.domain.model.loading

import ru.caldefen.domain.model.purchases.BasePurchaseModel

object LoadingModelBase : BasePurchaseModel()
