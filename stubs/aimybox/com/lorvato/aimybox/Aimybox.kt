// Stand-in for the voice-assistant SDK's entry class (the SDK and its speech services are not served):
// no recogniser is attached, so toggling recognition completes at once.
package com.lorvato.aimybox

import kotlinx.coroutines.Job

class Aimybox {

    fun toggleRecognition(): Job = Job().apply { complete() }
}
