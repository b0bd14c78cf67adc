/*
 * withPayload returns the builder so calls can chain, and build then produces the
 * NonAuthorizedComponent.
 */
package app.inject.nonauthorized

import ru.caldefen.domain.model.payload.NonAuthorizedPayload

interface NonAuthorizedComponentBuilder {

    fun withPayload(payload: NonAuthorizedPayload): NonAuthorizedComponentBuilder

    fun build(): NonAuthorizedComponent

}
