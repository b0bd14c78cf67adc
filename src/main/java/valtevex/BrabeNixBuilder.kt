/*
 * withPayload returns a builder for chaining, and build then creates the BrabeNixComponent.
 */
package valtevex

import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload

interface BrabeNixBuilder {

    fun build(): BrabeNixComponent

    fun withPayload(payload: BrabeNixPayload): BrabeNixBuilder
}
