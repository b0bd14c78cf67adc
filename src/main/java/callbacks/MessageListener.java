/*
 * Callback that receives a message string, alone or with a Store.
 */
package callbacks;

import store2.Store;

public interface MessageListener {
    void onMessage(String message);

    void onMessageWithData(String message, Store data);
}
