/*
 * Handles a tap inside a dialog by closing it and passing a plain-text message with a fixed
 * subject to the system share chooser. The message text comes from the fragment's string
 * resources.
 */
package app.discover.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.simple.yoga.home.Workout.R;

/**
 * Closes the dialog, then offers the notification_long text through the system share chooser.
 */
public class ShareReminderInfoListener implements View.OnClickListener {
    /**
     * The fragment both looks up the message resource and starts the chooser activity.
     */
    public final SettingsFragment fragment;
    public final Dialog dialog;

    public ShareReminderInfoListener(SettingsFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already closed before the chooser opens over the
        // fragment.
        dialog.dismiss();
        String shareBody = fragment.getResources().getString(R.string.notification_long);
        String subject = "About Daily Remainder Time";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Any app that accepts plain text can appear in the chooser; the subject is fixed.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in createChooser shows the app picker on every tap instead of going
        // straight to a default app.
        fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
