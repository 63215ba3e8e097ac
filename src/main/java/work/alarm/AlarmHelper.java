/*
 * Sets and cancels AlarmManager alarms for work items. WorkDatabase keeps a row mapping each
 * WorkGenerationalId to an integer alarm ID, which serves as the PendingIntent request code.
 * scheduleAlarm reuses a stored ID, cancelling the old alarm first, or draws a new ID from
 * IdGenerator and stores it before setting the alarm. cancelWork cancels by the stored ID and then
 * removes the row. Every PendingIntent wraps CommandHandler.c for the same work ID, so set and
 * cancel address the same pending intent only when both use the same alarm ID.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import fc.l_2;

import androidx.work.Logger;

import model.SystemIdInfo;
import model.SystemIdInfoDao;
import model.WorkGenerationalId;

import utils.IdGenerator;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AlarmHelper {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void cancelWork(@NonNull Context context, @NonNull WorkDatabase workDatabase, @NonNull WorkGenerationalId workSpecId) {
        SystemIdInfoDao dao = workDatabase.U();
        SystemIdInfo systemIdInfo = dao.e(workSpecId);
        // With no stored row, nothing is cancelled or deleted.
        if (systemIdInfo != null) {
            // The alarm is cancelled before the row is deleted, because the stored ID is the only
            // input that rebuilds the matching PendingIntent.
            cancelExistingAlarm(context, workSpecId, systemIdInfo.c);
            Logger.get().debug(TAG, "Removing SystemIdInfo for workSpecId (" + workSpecId + ")");
            dao.d(workSpecId);
        }
    }

    public static void cancelExistingAlarm(@NonNull Context context,
                                    @NonNull WorkGenerationalId workSpecId,
                                    int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);

        // FLAG_NO_CREATE returns null instead of creating a new PendingIntent when none matches,
        // so cancelling work that never had an alarm does nothing.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                CommandHandler.c(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId,
                    alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(
            @NonNull Context context,
            @NonNull WorkDatabase workDatabase,
            @NonNull WorkGenerationalId workSpecId,
            long triggerAtMillis) {

        SystemIdInfoDao dao = workDatabase.U();
        SystemIdInfo systemIdInfo = dao.e(workSpecId);
        // Reusing the stored ID keeps the request code stable, so the new alarm takes the place of
        // the old one and does not add a second.
        if (systemIdInfo != null) {
            cancelExistingAlarm(context, workSpecId, systemIdInfo.c);
            setAlarm(context, workSpecId, systemIdInfo.c, triggerAtMillis);
        } else {
            // The new ID is stored before the alarm is set, so a later cancelWork or scheduleAlarm
            // finds it.
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            int alarmId = idGenerator.nextAlarmManagerId();
            dao.insertSystemIdInfo(l_2.a(workSpecId, alarmId));
            setAlarm(context, workSpecId, alarmId, triggerAtMillis);
        }
    }

    public static void setAlarm(
            @NonNull Context context,
            @NonNull WorkGenerationalId workSpecId,
            int alarmId,
            long triggerAtMillis) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras;
        // FLAG_IMMUTABLE stops the receiver from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                CommandHandler.c(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAtMillis as wall-clock milliseconds since the epoch and
            // wakes the device when it fires.
            ExactAlarmCompat.setExactAlarm(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis,
                    pendingIntent);
        }
    }

    @RequiresApi(19)
    public static class ExactAlarmCompat {

        @DoNotInline
        public static void setExactAlarm(
                AlarmManager alarmManager,
                int type,
                long triggerAtMillis,
                PendingIntent pendingIntent) {

            alarmManager.setExact(type, triggerAtMillis, pendingIntent);
        }
    }

}
