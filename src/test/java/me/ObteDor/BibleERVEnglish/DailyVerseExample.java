/*
 * Walks the whole path from alarm to screen in one Robolectric run and prints what each stage
 * produces. That covers the launched activity, the repeating alarm, the notification's title, text
 * and actions, the share chooser's payload and the verse screen's two views. Each stage feeds the
 * next, so an early failure, such as no alarm or no notification, surfaces as an exception in a
 * later step. main reports it through JUnit's failure trace.
 */
package me.ObteDor.BibleERVEnglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Runs the app under Robolectric as a user meets it: the launcher starts MainActivity, a day
 * passes and its alarm fires, the user reads the notification and taps "Read Bible". Not a test:
 * its name keeps surefire off it. Start it with: mvn -q test-compile exec:java
 */

@RunWith(RobolectricTestRunner.class)
public class DailyVerseExample {

    /**
     * Running the class through JUnitCore lets the Robolectric runner build the Android
     * environment, which a plain main method would not have.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DailyVerseExample.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Robolectric leaves a thread running, so the exit must be explicit.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        System.out.println("Launched " + launch.getComponent().getShortClassName());

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Integer division of INTERVAL_DAY: 86,400,000 ms divided by 3,600,000 prints 24.
        System.out.println("Alarm scheduled, repeating every " + alarm.getIntervalMs() / 3600000 + " hours; firing it");
        alarms.fireAlarm(alarm);
        // Idling the main looper delivers the fired broadcast, so AlarmReceiver has posted its
        // notification before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // 99882 is the id the notification is posted under. getNotification returns null if
        // nothing was posted, and the next line would then throw.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(99882);
        System.out.println("Notification: " + notification.extras.getString(Notification.EXTRA_TITLE));
        System.out.println(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        for (Notification.Action action : notification.actions) {
            System.out.println("Action: " + action.title);
        }

        // The first action's PendingIntent holds a chooser, and the ACTION_SEND intent nested
        // inside it carries the shared text.
        Intent chooser = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        System.out.println(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE) + " shares:");
        System.out.println(send.getStringExtra(Intent.EXTRA_TEXT));

        notification.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the start that the Read Bible action caused. The recorded
        // intent is taken here to build and set up the verse activity by hand, so its views read
        // the extras the notification sent.
        NotifyVerseActivity verseScreen = Robolectric.buildActivity(NotifyVerseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        System.out.println("Read Bible shows:");
        System.out.println(((TextView) verseScreen.findViewById(R.id.daily_verse_heading)).getText());
        System.out.println(((TextView) verseScreen.findViewById(R.id.daily_verse_text)).getText());
    }
}
