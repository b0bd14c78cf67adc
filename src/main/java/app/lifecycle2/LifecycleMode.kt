/*
 * Chooses which pair of lifecycle events starts and stops a Startable.
 */
package app.lifecycle2

enum class LifecycleMode {
  CREATE_DESTROY,
  START_STOP,
  RESUME_PAUSE
}
