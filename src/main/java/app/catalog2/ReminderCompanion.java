/*
 * Returns the single ReminderSerializer instance used to encode and decode Reminder.
 */
package app.catalog2;

import kotlinx.serialization.KSerializer;

public final class ReminderCompanion
{
    public final KSerializer serializer() {
        return ReminderSerializer.INSTANCE;
    }
}
