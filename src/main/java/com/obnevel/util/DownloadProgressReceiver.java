/*
 * Passes each received broadcast's "name" extra and "progress" extra to the registered Message
 * callback. The progress value defaults to 0 when the extra is absent.
 */
package com.obnevel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadProgressReceiver extends BroadcastReceiver {
    private Message message;
    private String name;
    private int progress;

    @Override
    public void onReceive(Context context, Intent intent) {
        name = intent.getStringExtra("name");
        progress = intent.getIntExtra("progress", 0);
        // setMessage must have been called before any broadcast arrives.
        message.update(name, progress);
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void update(String name, int progress);
    }
}
