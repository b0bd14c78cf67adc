/*
 * Declares no members and serves only as the type that NonAuthorizedComponentBuilder.build
 * returns.
 */
package app.inject.nonauthorized

interface NonAuthorizedComponent
