// Stand-in for the voice-assistant SDK's Reply type (the SDK is not served): a marker for one reply of a dialog response.
package com.lorvato.aimybox.model.reply

interface Reply
