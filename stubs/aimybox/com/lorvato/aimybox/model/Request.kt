// Stand-in for the voice-assistant SDK's Request (the SDK is not served): one query sent to a dialog backend.
package com.lorvato.aimybox.model

interface Request {
    val query: String
}
