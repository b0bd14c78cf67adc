// Stand-in for the voice-assistant SDK's AimyboxRequest (the SDK is not served): one query sent to the dialog
// webhook with the key, the unit and optional extra data.
package com.lorvato.aimybox.api.aimybox

import com.google.gson.JsonObject
import com.lorvato.aimybox.model.Request

data class AimyboxRequest(
    override val query: String,
    val apiKey: String,
    val unitId: String,
    val data: JsonObject? = null,
) : Request
