/*
 * Single-method callback that receives a Message2 through onMessage.
 */
package app.core.service;

import app.message.Message2;

public interface MessageListener {
    void onMessage(Message2 msg);
}
