/*
 * Supplies the SQL text for a QueryBase statement on the given Database, chosen by an integer kind
 * fixed at construction. Kinds 0 to 4 clear the categories, movies, series, live_channels and epg
 * tables. Kinds 5 to 10 reset progress rows or delete favorites, and kinds 11 to 27 plus the
 * default change workspec, SystemIdInfo and WorkProgress rows. Callers bind the ? marks in the
 * order they appear in each string.
 */
package app.database;

import storage.Database;
import storage.QueryBase;

public final class WorkSpecQueries extends QueryBase {
    public final int kind;

    public WorkSpecQueries(Database database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String sqlText() {
        // Any kind above 27, or any negative kind, gets the default last_enqueue_time update.
        switch (this.kind) {
            // Of kinds 0 to 4, only kind 0 has a ? (the category type); the others empty the whole
            // table.
            case 0:
                return "DELETE FROM categories WHERE type = ?";
            case 1:
                return "DELETE FROM movies";
            case 2:
                return "DELETE FROM series";
            case 3:
                return "DELETE FROM live_channels";
            case 4:
                return "DELETE FROM epg";
            case 5:
                return "UPDATE progress SET positionMs = 0 WHERE profileId = ? AND `key` = ?";
            // Binds updatedAt first, then profileId and key; kind 8 uses the same order.
            case 6:
                return "UPDATE progress SET positionMs = 0, finished = 1, updatedAt = ? WHERE profileId = ? AND `key` = ?";
            case 7:
                return "UPDATE progress SET positionMs = 0 WHERE profileId = ? AND finished = 0";
            case 8:
                return "UPDATE progress SET finished = 0, positionMs = 0, updatedAt = ? WHERE profileId = ? AND `key` = ?";
            // BETWEEN includes both ends, so favorites added exactly at either bound are also
            // deleted.
            case 9:
                return "DELETE FROM favorites WHERE profileId = ? AND addedAt BETWEEN ? AND ?";
            case 10:
                return "DELETE FROM favorites WHERE profileId = ? AND key = ?";
            case 11:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 12:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 13:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 14:
                return "DELETE FROM WorkProgress";
            case 15:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 16:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            // The concatenation yields next_schedule_time_override=9223372036854775807, which is
            // Long.MAX_VALUE.
            case 17:
                return "UPDATE workspec SET next_schedule_time_override=" + 9223372036854775807L + " WHERE (" + "id=? AND next_schedule_time_override_generation=?" + ")";
            case 18:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 19:
                return "UPDATE workspec SET schedule_requested_at=" + -1 + " WHERE state NOT IN (2, 3, 5)";
            // A row in state 2, 3 or 5 is deleted only when the subquery counts zero dependency
            // rows that name it as prerequisite_id and point to a work_spec_id outside those
            // states.
            case 20:
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 21:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 22:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 23:
                return "DELETE FROM workspec WHERE id=?";
            case 24:
                return "UPDATE workspec SET state=? WHERE id=?";
            // Builds stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END. A row in state 1 gets
            // stop_reason 1, a row in any other state gets -256, and both are set to state 5.
            case 25:
                return "UPDATE workspec SET stop_reason = CASE WHEN state=" + 1 + " THEN " + 1 + " ELSE " + -256 + " END, state=5 WHERE id=?";
            case 26:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 27:
                return "UPDATE workspec SET output=? WHERE id=?";
            default:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        }
    }
}
