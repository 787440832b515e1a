/*
 * Forwards the id extra of the incoming broadcast to RecordService and starts it in the
 * foreground; broadcasts without an id are ignored.
 */
package com.dalvetix.tv.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Lance le service de capture au premier plan. */
public final class RecordReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String id = intent.getStringExtra("id");
        if (id == null) return;
        Intent service = new Intent(context, RecordService.class)
                .putExtra("id", id);
        // startForegroundService needs API 26, and the started service must call startForeground
        // soon after or the system stops it.
        context.startForegroundService(service);
    }
}
