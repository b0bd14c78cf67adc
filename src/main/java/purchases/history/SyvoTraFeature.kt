package purchases.history

import di.Provider

interface SyvoTraFeature {
	/**
	 * Hands out a Provider, so callers obtain the binder on demand.
	 */
	fun binderProvider(): Provider<SyvoTraBinder>
}
