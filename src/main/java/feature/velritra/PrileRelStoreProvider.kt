/*
 * Builds a PrileRelDialogStore by delegating to the given component's createStore, adding no setup
 * of its own.
 */
package feature.velritra

import velritra.popup.executors.PrileRelDialogComponent
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore

object PrileRelStoreProvider {
  fun createStore(factory: PrileRelDialogComponent): PrileRelDialogStore =
    factory.createStore()
}
