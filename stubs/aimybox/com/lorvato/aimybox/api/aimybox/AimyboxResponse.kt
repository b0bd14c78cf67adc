// Stand-in for the voice-assistant SDK's AimyboxResponse (the SDK is not served): the webhook's raw JSON and the
// replies read from it.
package com.lorvato.aimybox.api.aimybox

import com.google.gson.JsonObject
import com.lorvato.aimybox.model.reply.Reply

data class AimyboxResponse(
    val json: JsonObject,
    val replies: List<Reply>,
)
