/*
 * Launcher activity that shows its layout and, on every onCreate, hands AlarmManager a broadcast
 * PendingIntent for AlarmReceiver. Each launch therefore resets one shared repeating alarm rather
 * than adding a new one.
 */
package me.ObteDor.BibleERVEnglish;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import me.ObteDor.BibleERVEnglish.notify.AlarmReceiver;

/**
 * Launcher activity; it schedules the daily alarm that AlarmReceiver turns into the verse notification
 */

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // An explicit broadcast, so it reaches AlarmReceiver, which is not exported and has no
        // intent filter. The action must be the literal that AlarmReceiver checks.
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        alarmIntent.setAction("me.ObteDor.BibleERVEnglish.DISPLAY_NOTIFICATION");
        // Request code 99880 is this alarm's own; 99881 and 0 belong to AlarmReceiver. The same
        // request code and intent on each launch replace the earlier alarm instead of adding one.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, 99880, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP with a trigger time of now makes the first delivery due at once, waking
            // the device if needed. Inexact repeating lets the system shift the later daily
            // deliveries. If no AlarmManager is returned, nothing is scheduled and no error is
            // raised.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    AlarmManager.INTERVAL_DAY, alarmPendingIntent);
        }
    }

}
