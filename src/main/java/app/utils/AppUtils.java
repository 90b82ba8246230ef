/*
 * None of these helpers keeps state; each works only on the Context, Activity or View it is given.
 * REMINDER_REQUEST links the reminder pieces: scheduleDailyReminder uses it as the alarm's request
 * code, and ReminderReceiver reuses it as the id of the notification it posts. loadGif builds on
 * loadImage, and getClient makes a new client on every call.
 */
package app.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.simple.yoga.home.Workout.R;

import java.util.Calendar;

import retrofit2.Retrofit;

/**
 * The app's shared helpers: window styling, images by drawable name, the network check, the daily
 * reminder, the list and view animations and the API client.
 */
public class AppUtils {
    /** The API client's base URL: this machine. */
    public static final String BASE_URL = "http://localhost/";
    /**
     * It is package-private so ReminderReceiver can reuse it. The same request code with
     * FLAG_UPDATE_CURRENT makes a new schedule replace the earlier alarm rather than add a second
     * one.
     */
    static final int REMINDER_REQUEST = 1001;

    public static void setupActivity(Activity activity) {
        setSystemBarColor(activity, R.color.colorPrimaryDark);
    }

    public static void setSystemBarColor(Activity activity, int colorRes) {
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds
        // and the status bar is not translucent, so both flags are set first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** Shows the drawable of that name; a path or an extension around the name is left out. */
    public static void loadImage(Context context, ImageView imageView, String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        // For "images/cobra.png" this gives "cobra.png" and then "cobra". A name with no slash is
        // kept whole, because lastIndexOf returns -1 and adding 1 gives 0. The cut is at the first
        // dot, so "a.b.c" becomes "a".
        String plain = name.substring(name.lastIndexOf('/') + 1);
        if (plain.contains(".")) {
            plain = plain.substring(0, plain.indexOf('.'));
        }
        // getIdentifier returns 0 when no drawable has that name, so an unknown name leaves the
        // view's current image as it was.
        int id = context.getResources().getIdentifier(plain, "drawable", context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        }
    }

    public static void loadImage(Context context, ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static void loadGif(Context context, ImageView imageView, String name) {
        loadImage(context, imageView, name);
        // Only a drawable that is Animatable is started; a still drawable is just shown.
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, and so does a network that exists
        // but is not connected yet.
        return info != null && info.isConnected();
    }

    /** Sets the daily reminder at hour:minute, replacing the one set before. */
    public static void scheduleDailyReminder(Context context, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time that has already passed today, or equals now, moves to tomorrow. At 09:00, asking
        // for 08:30 fires tomorrow, while 09:30 still fires today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        PendingIntent intent = PendingIntent.getBroadcast(context, REMINDER_REQUEST,
                new Intent(context, ReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm wakes the device at wall-clock time and then repeats each day until it is
        // replaced.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, intent);
    }

    public static void animateView(View view) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /** Fades a list row in, later for each position; position -1 or type 0 shows it at once. */
    public static void animateItem(View view, int position, int type) {
        if (position < 0 || type == 0) {
            return;
        }
        Animation animation = new AlphaAnimation(0f, 1f);
        // Each position starts 100 ms after the one before: position 3 waits 300 ms and then fades
        // in over 300 ms.
        animation.setStartOffset(position * 100L);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    public static Retrofit getClient() {
        // No converter or call adapter is added to the builder.
        return new Retrofit.Builder().baseUrl(BASE_URL).build();
    }
}
