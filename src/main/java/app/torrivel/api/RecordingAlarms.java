package app.torrivel.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.catalog2.Recording;

import com.dalvetix.tv.record.RecordReceiver;
import com.dalvetix.tv.record.RecordService;

import kotlin.ResultKt;

/** Arms the alarms that start recordings. */
public final class RecordingAlarms {
   /**
    * Either starts the recording service at once or arms an alarm for the lead time before
    * recording.start.
    */
   public static void scheduleRecording(Context context, Recording recording) {
      long now = System.currentTimeMillis();
      // recordings start 90 seconds ahead of the scheduled time
      long triggerAt = recording.start - 90000L;
      String id = recording.id;
      // When the trigger time is already inside the lead window or past the start, no alarm is set
      // and the service starts now. Any throwable from starting it is caught and handed to
      // ResultKt.createFailure, so this method never throws for it.
      if(triggerAt <= now) {
         try {
            Intent intent = new Intent(context, RecordService.class).putExtra("id", id);
            context.startForegroundService(intent);
         } catch (Throwable error) {
            ResultKt.createFailure(error);
         }

         return;
      }

      AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
      // The request code is id.hashCode(), so scheduling the same id again yields an equal
      // PendingIntent, and the alarm manager replaces the earlier alarm rather than adding a
      // second one.
      PendingIntent broadcast = PendingIntent.getBroadcast(context, id.hashCode(), new Intent(context, RecordReceiver.class).putExtra("id", id),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      // From API 31, exact alarms need a permission. Without it, the alarm may fire anywhere in a
      // 60-second window from triggerAt. For example, startMillis 1,000,000 gives triggerAt
      // 910,000 and a window ending at 970,000, still 30 seconds before the start.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
         alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, 60000L, broadcast);
      } else {
         alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
      }
   }
}
