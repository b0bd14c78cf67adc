// Stands in for the debug menu library's lifecycle log module (the debug menu library is not served).
package com.qualevan.beagle.modules

class LifecycleLogListModule {

    /**
     * Lifecycle events that lifecycle log entries can be filtered by.
     */
    enum class EventType
}
