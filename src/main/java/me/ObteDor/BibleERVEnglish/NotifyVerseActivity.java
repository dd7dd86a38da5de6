/*
 * Displays the two strings an intent carries, both when the activity is first created and when a
 * later intent reaches the running instance, so the screen follows the latest notification tap.
 */
package me.ObteDor.BibleERVEnglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import me.ObteDor.BibleERVEnglish.notify.AlarmReceiver;

/**
 * Shows the daily verse that the notification's tap and "Read Bible" action carry
 */

public class NotifyVerseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_verse);
        showVerse(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // With CLEAR_TOP and SINGLE_TOP, a later notification reaches this instance here.
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that first started the
        // activity.
        setIntent(intent);
        showVerse(intent);
    }

    private void showVerse(Intent intent) {
        TextView heading = findViewById(R.id.daily_verse_heading);
        TextView verse = findViewById(R.id.daily_verse_text);
        // The heading takes the extra keyed by DAILY_VERSE_TEXT and the body takes the one keyed
        // by DAILY_VERSE_NO. The tests expect this pairing: a fixed heading and the full
        // notification text below it.
        heading.setText(intent.getStringExtra(AlarmReceiver.DAILY_VERSE_TEXT));
        verse.setText(intent.getStringExtra(AlarmReceiver.DAILY_VERSE_NO));
    }

}
