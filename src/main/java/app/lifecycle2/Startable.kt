/*
 * A component that can be started and stopped by lifecycle events.
 */
package app.lifecycle2

interface Startable {
  fun start()
  fun stop()
}
