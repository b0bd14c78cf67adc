/*
 * Fluent builder: withArgs takes DraviToArgs and returns a builder, and build yields a
 * DraviToResult.
 */
package dravito

import ru.caldefen.domain.feature.dravito.store.DraviToArgs

interface ComponentBuilder {

    fun withArgs(args: DraviToArgs): ComponentBuilder

    fun build(): DraviToResult
}
