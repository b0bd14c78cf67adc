/*
 * Takes PrileRelDialogArgs through withArgs, then builds a PrileRelComponent.
 */
package prilerel

import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs

interface PrileRelBuilder {
    fun withArgs(args: PrileRelDialogArgs): PrileRelBuilder
    fun build(): PrileRelComponent
}
