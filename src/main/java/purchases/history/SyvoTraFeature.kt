/*
 * Supplies a javax.inject Provider from which SyvoTraBinder instances are obtained.
 */
package purchases.history

import javax.inject.Provider

interface SyvoTraFeature {
	fun binderProvider(): Provider<SyvoTraBinder>
}
