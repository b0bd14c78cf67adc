/*
 * setArgs returns the builder for chaining, and build then produces a BuiltModel.
 */
package app.taltevan.model

import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs

interface ModelBuilder {
    fun setArgs(args: ImagePopupDialogArgs): ModelBuilder
    fun build(): BuiltModel
}
