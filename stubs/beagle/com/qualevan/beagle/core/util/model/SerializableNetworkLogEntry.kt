// Stand-in for the debug drawer's saved network log entry (the debug-drawer library is not served).
package com.qualevan.beagle.core.util.model

data class SerializableNetworkLogEntry(
    val id: String,
    val isOutgoing: Boolean,
    val payload: String,
    val headers: List<String> = emptyList(),
    val url: String,
    val duration: Long? = null,
    val timestamp: Long,
)
