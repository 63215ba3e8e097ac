/*
 * Implements Scheduler by turning each schedule or cancel request into a CommandHandler intent and
 * passing it to startService; no alarm is set in this class. schedule walks the given specs, and
 * scheduleWork converts each one with x_2.a before building the intent. cancel builds its intent
 * from the plain string ID.
 */
package work.alarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import fc.x_2;

import androidx.work.Logger;

import model.WorkSpec;

import scheduling.Scheduler;

/**
 * A scheduler that starts the service with {@link CommandHandler} intents using
 * {@link Context#startService(Intent)}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SystemAlarmScheduler implements Scheduler {
    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");

    public final Context context;

    public SystemAlarmScheduler(@NonNull Context context) {
        // Only the application context is kept, so the scheduler holds no shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean hasLimitedSchedulingSlots() {
        // Always returns true, so callers treat this scheduler as having limited scheduling slots.
        return true;
    }

    public final void scheduleWork(@NonNull WorkSpec workSpec) {
        Logger.get().debug(TAG, "Scheduling work with workSpecId " + workSpec.a);
        Intent scheduleIntent = CommandHandler.f(context, x_2.a(workSpec));
        context.startService(scheduleIntent);
    }

    @Override
    public void cancel(@NonNull String workSpecId) {
        Intent commandService = CommandHandler.h(context, workSpecId);
        context.startService(commandService);
    }

    @Override
    public void schedule(@NonNull WorkSpec... workSpecs) {
        // Each spec becomes its own startService call; an empty array starts nothing.
        for (WorkSpec workSpec : workSpecs) {
            scheduleWork(workSpec);
        }
    }
}
