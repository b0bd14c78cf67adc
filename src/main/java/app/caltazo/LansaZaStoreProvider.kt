/*
 * Hands out the store built by the given factory, with no other setup.
 */
package app.caltazo

import app.fenlelin.FenleLinStoreFactory
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore

object LansaZaStoreProvider {

	fun provideStore(
		factory: FenleLinStoreFactory
	): FenleLinStore =
		factory.create()

}
