package app.dialog

/**
 * Marks the dialog commands that go through the home screen's dialog queue.
 */
interface DialogEvent
