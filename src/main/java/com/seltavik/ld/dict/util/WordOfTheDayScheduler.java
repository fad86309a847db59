package com.seltavik.ld.dict.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;

import java.util.ArrayList;

/**
 * The daily "term of the day" notification. While the showWordOfTheDay setting is on, the first
 * call after wod_call_for_first_time was set (it starts set) schedules a daily alarm, a day from
 * now; with the setting off the alarm is cancelled. The alarm reaches Receiver, which posts a
 * random term through AppHelper.showDailyNotification.
 */
public class WordOfTheDayScheduler {
    private final Context context;

    public WordOfTheDayScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        SharedPreferences prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Same request code and intent on every call, so this PendingIntent matches the one
        // already scheduled and cancel can find it.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, Receiver.class), 0);
        if (!prefs.getBoolean("showWordOfTheDay", true)) {
            // Cancelling leaves wod_call_for_first_time false, so turning the setting back on
            // schedules nothing here unless the flag is set true again.
            alarmManager.cancel(alarm);
        } else if (prefs.getBoolean("wod_call_for_first_time", true)) {
            // Inexact repeating lets the system shift delivery. The first alarm is due a day from
            // now, then one every day.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                    AlarmManager.INTERVAL_DAY, alarm);
            // The flag is cleared only after scheduling, so a later call does not schedule the
            // alarm a second time.
            prefs.edit().putBoolean("wod_call_for_first_time", false).apply();
        }
    }

    /** Posts the notification of one random term, whose id it carries. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DataRepository repository = DataRepository.getInstance(context);
            ArrayList<String> categories = new ArrayList<>();
            for (ChoiceItem category : repository.getCategories()) {
                categories.add(category.getLabel());
            }
            // One term id is taken across every category.
            ArrayList<Integer> ids = repository.getQuizWordIds(categories, 1);
            // With no terms, no notification is posted.
            if (!ids.isEmpty()) {
                AppHelper.showDailyNotification(context, repository.getWordName(ids.get(0)), ids.get(0));
            }
        }
    }
}
