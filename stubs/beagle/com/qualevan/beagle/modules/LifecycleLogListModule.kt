// Stands in for the debug menu library's lifecycle log module (the debug menu library is not served).
package com.qualevan.beagle.modules

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import java.util.UUID

/**
 * The list of logged lifecycle events under [title].
 */
data class LifecycleLogListModule(
    val title: Text,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<LifecycleLogListModule> {

    /**
     * Lifecycle events that lifecycle log entries can be filtered by.
     */
    enum class EventType
}
