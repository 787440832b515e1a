/*
 * Runs one of two click actions, picked by the mode given at construction, whenever b() is called.
 * Mode 0 reads subject as a series entity and writes TRUE, the series id and null into the three
 * holders. Any other mode reads subject as a reminder: it either hands a TriggerReminderTask to
 * R4.C_2.y along with the scope, or asks the container's reminder scheduler to schedule the
 * reminder.
 */
package app.episodes.ui;

import app.catalog2.Reminder;

// Two click actions in one class, chosen by mode.
public final class DetailActionTask implements F4.a_2 {
    public final int mode;
    public final Object subject;
    public final Object flagOrScope;
    public final Object valueOrContainer;
    public final Object resetOrCallback;

    public DetailActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.subject = obj;
        this.flagOrScope = obj2;
        this.valueOrContainer = obj3;
        this.resetOrCallback = obj4;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                Boolean bool = Boolean.TRUE;
                ((G.g0_2) this.flagOrScope).setValue(bool);
                ((G.g0_2) this.valueOrContainer).setValue(((app.database.SeriesEntity) this.subject).id);
                ((G.g0_2) this.resetOrCallback).setValue(null);
                return s4.A_2.a;
            default:
                // The window includes its start and excludes its end. With start 1000 and end
                // 2000, a time of 1500 triggers the reminder, while a time of 900 or 2000
                // schedules it.
                long currentTimeMillis = System.currentTimeMillis();
                Reminder reminder = (Reminder) this.subject;
                app.actions.AppContainer appContainer = (app.actions.AppContainer) this.valueOrContainer;
                // Fires now when the reminder window is open, otherwise schedules it.
                if (reminder.startTime <= currentTimeMillis && reminder.endTime > currentTimeMillis) {
                    R4.C_2.y((R4.A_2) this.flagOrScope, null, null, new reminders.TriggerReminderTask(appContainer, reminder, (F4.c_2) this.resetOrCallback, null), 3);
                } else {
                    appContainer.reminderScheduler().schedule(reminder);
                }
                return s4.A_2.a;
        }
    }
}
