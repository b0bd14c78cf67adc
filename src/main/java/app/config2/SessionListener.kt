/*
 * Declares a pair of no-argument callbacks, onStart and onStop, for implementers.
 */
package app.config2

public interface SessionListener {
  public fun onStart()

  public fun onStop()
}
