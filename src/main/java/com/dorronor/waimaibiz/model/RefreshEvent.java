/*
 * Order pages match mMsg against their key(), such as "l2" or "1".
 */
package com.dorronor.waimaibiz.model;

/** Posted on EventBus to make the screen that listens for mMsg reload. */
public class RefreshEvent {
    private final String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
