/*
 * Checks the notification flow under Robolectric. A broadcast with the display action must post
 * notification 99882 on the daily_verses channel, and any other action must post nothing. The two
 * actions must carry a share chooser and the verse screen, and the launcher must schedule exactly
 * one daily alarm. sendAlarm is the shared entry point, and each test inspects what the shadows
 * recorded. The expected strings are literals, so a change to any text AlarmReceiver posts must be
 * mirrored here.
 */
package me.ObteDor.BibleERVEnglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import me.ObteDor.BibleERVEnglish.notify.AlarmReceiver;

@RunWith(RobolectricTestRunner.class)
public class DailyVerseTest {

    /**
     * Must match the action that MainActivity sets and AlarmReceiver accepts. It is written out
     * again here rather than referenced.
     */
    static final String DISPLAY = "me.ObteDor.BibleERVEnglish.DISPLAY_NOTIFICATION";
    /**
     * The suffix appended to every verse in the notification text. Removing it recovers the verse
     * alone for the membership check.
     */
    static final String SHARE_LINE = "\n📚 Share The Bible: https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";

    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notificationManager = app.getSystemService(NotificationManager.class);

    /** Sends the broadcast to AlarmReceiver as the alarm does, and returns notification 99882. */
    Notification sendAlarm(String action) {
        // setClass targets AlarmReceiver directly, as the alarm's intent does, so only the action
        // string decides whether a notification is posted.
        app.sendBroadcast(new Intent(action).setClass(app, AlarmReceiver.class));
        // Idling the main looper runs onReceive before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was posted under this id, which otherActionPostsNothing relies
        // on.
        return shadowOf(notificationManager).getNotification(99882);
    }

    static String bigText(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
    }

    static String shown(NotifyVerseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void alarmPostsVerseOfTheDay() {
        Notification notification = sendAlarm(DISPLAY);
        assertEquals("🌞Verse Of The Day🌞", notification.extras.getString(Notification.EXTRA_TITLE));
        String text = bigText(notification);
        assertTrue(text.endsWith(SHARE_LINE));
        // For a verse v the text is v followed by SHARE_LINE, so cutting SHARE_LINE.length()
        // characters off the end leaves exactly v.
        String verse = text.substring(0, text.length() - SHARE_LINE.length());
        // Checks membership in AlarmReceiver.verses rather than a fixed string, so the test holds
        // whichever entry the text contains.
        assertTrue(Arrays.asList(AlarmReceiver.verses).contains(verse));
        assertEquals("daily_verses", notification.getChannelId());
        NotificationChannel channel = notificationManager.getNotificationChannel("daily_verses");
        // Name and description come from string resources and are compared against those
        // resources, not against literals.
        assertEquals(app.getString(R.string.daily_verses), channel.getName().toString());
        assertEquals(app.getString(R.string.daily_verses_pref), channel.getDescription());
    }

    @Test
    public void otherActionPostsNothing() {
        assertNull(sendAlarm("me.ObteDor.BibleERVEnglish.OTHER_ACTION"));
        // A size of 0 shows that no notification of any id was posted, not just none under 99882.
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void shareVerseOffersChooserWithTheVerse() {
        Notification notification = sendAlarm(DISPLAY);
        Notification.Action share = notification.actions[0];
        assertEquals("👉 Share Verse", share.title.toString());
        // getSavedIntent reads the intent stored in the PendingIntent without sending it.
        Intent chooser = shadowOf(share.actionIntent).getSavedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("👉 Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(bigText(notification), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void readBibleOpensTheVerseAboveTheLauncher() throws Exception {
        Notification notification = sendAlarm(DISPLAY);
        assertEquals("👉 Read Bible", notification.actions[1].title.toString());
        // The tap and the Read Bible button share one PendingIntent object, so both open the same
        // screens.
        assertSame(notification.contentIntent, notification.actions[1].actionIntent);
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyVerseActivity.class.getName(), opened.getComponent().getClassName());
        // One send records two starts, NotifyVerseActivity and then MainActivity.
        // getNextStartedActivity consumes them in that order, which matches the verse screen
        // sitting above the launcher.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ActivityController<NotifyVerseActivity> controller = Robolectric.buildActivity(NotifyVerseActivity.class, opened).setup();
        // The heading is the fixed title, and the body is the whole notification text, share line
        // included.
        assertEquals("Share Of The Day", shown(controller.get(), R.id.daily_verse_heading));
        assertEquals(bigText(notification), shown(controller.get(), R.id.daily_verse_text));

        // Redelivers a copy with only the body extra replaced. If onNewIntent did not refresh the
        // views, the old text would remain.
        controller.newIntent(new Intent(opened).putExtra(AlarmReceiver.DAILY_VERSE_NO, "Another verse"));
        assertEquals("Another verse", shown(controller.get(), R.id.daily_verse_text));
    }

    @Test
    public void launcherSchedulesOneDailyAlarmThatPostsTheVerse() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // A second launch must replace the first alarm, leaving one scheduled entry rather than
        // two.
        Robolectric.buildActivity(MainActivity.class, launch).setup();

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Firing the scheduled alarm and idling shows that its PendingIntent really reaches
        // AlarmReceiver and produces the verse notification.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bigText(shadowOf(notificationManager).getNotification(99882)).endsWith(SHARE_LINE));
    }
}
