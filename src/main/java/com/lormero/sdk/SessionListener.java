package com.lormero.sdk;

/**
 * Listener notified when a session is opened
 */
@Preserve
public interface SessionListener {
    /**
     * Function to call on completing of the session open procedure
     * @param session
     */
    void onSessionOpened(String session);
}
