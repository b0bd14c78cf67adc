/*
 * Callback a fragment implements to receive the code taken from a broadcast.
 */
package sms.receiver

interface SmsCodeListener {
    fun onCodeReceived(code: String)
}
