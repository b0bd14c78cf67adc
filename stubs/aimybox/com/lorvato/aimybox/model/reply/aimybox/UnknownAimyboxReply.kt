// Stand-in for the voice-assistant SDK's UnknownAimyboxReply (the SDK is not served): a reply of a type the SDK
// does not know, carrying its raw JSON for the app to parse.
package com.lorvato.aimybox.model.reply.aimybox

import com.google.gson.JsonObject
import com.lorvato.aimybox.model.reply.Reply

open class UnknownAimyboxReply(val json: JsonObject) : Reply
