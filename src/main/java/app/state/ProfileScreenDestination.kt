/*
 * An empty marker interface that ProfileComponentBuilder.build returns.
 */
package app.state

interface ProfileScreenDestination
