/*
 * Applies one fixed SQL step when Room upgrades the database between the two versions given to the
 * constructor, with type choosing the step. Type 0 alters series, type 1 alters movies and series,
 * and type 2 adds tmdbId indexes. Any other type creates the live_channels, epg and
 * recent_channels tables with their indexes. Every step except type 2 also removes the meta row
 * whose key is last_refresh.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration
{
    public final int type;

    public SchemaMigration(int startVersion, int endVersion, int type)
    {
        super(startVersion, endVersion);

        this.type = type;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db)
    {
        switch (type)
        {
            default:
                // IF NOT EXISTS keeps this step from failing when a table or index is already
                // there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_channels` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `searchKey` TEXT NOT NULL, `logo` TEXT, `categoryId` TEXT, `epgId` TEXT, `archiveDays` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_categoryId` ON `live_channels` (`categoryId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_epgId` ON `live_channels` (`epgId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_searchKey` ON `live_channels` (`searchKey`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `epg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel` TEXT NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `category` TEXT, `icon` TEXT)");
                // Has the same columns, in the same order, as the ORDER BY channel, start in
                // ChannelDao.findEpgInRange.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_channel_start` ON `epg` (`channel`, `start`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_start` ON `epg` (`start`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_channels` (`profileId` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `watchedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `streamId`))");

                db.execSQL("DELETE FROM meta WHERE `key` = 'last_refresh'");
                break;

            case 0:
                // SQLite needs a default to add a NOT NULL column, so existing rows get an empty
                // tags value.
                db.execSQL("ALTER TABLE series ADD COLUMN tags TEXT NOT NULL DEFAULT ''");
                db.execSQL("DELETE FROM meta WHERE `key` = 'last_refresh'");
                break;

            case 1:
                // Both quality columns match the int quality fields of MovieEntity and
                // SeriesEntity, with existing rows set to 0.
                db.execSQL("ALTER TABLE movies ADD COLUMN quality INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE series ADD COLUMN quality INTEGER NOT NULL DEFAULT 0");
                db.execSQL("DELETE FROM meta WHERE `key` = 'last_refresh'");
                break;

            case 2:
                // Matches the @Index("tmdbId") entries on MovieEntity and SeriesEntity; this step
                // leaves the meta table untouched.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_tmdbId` ON `movies` (`tmdbId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_series_tmdbId` ON `series` (`tmdbId`)");
                break;
        }
    }
}
