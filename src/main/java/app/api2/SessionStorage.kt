/*
 * Declares synchronous, nullable reads of a token, a session id and a value per SocialNetwork.
 */
package app.api2

import app.social.SocialNetwork

interface SessionStorage {
    fun getToken(): String?
    fun getValue(type: SocialNetwork): String?
    fun getSessionId(): String?
}
