// Stand-in for the Getui push SDK's GTTransmitMessage: a pass-through message, see PushManager.deliverMessage.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final String mMessageId;

    public GTTransmitMessage(String messageId) {
        mMessageId = messageId;
    }

    public String getMessageId() {
        return mMessageId;
    }
}
