/*
 * Stores a watchedAt time for each profileId and streamId pair in recent_channels.
 * ChannelDao.findRecentStreamIds reads these rows newest first.
 */
package app.database;

import androidx.room.Entity;

@Entity(tableName = "recent_channels", primaryKeys = {"profileId", "streamId"})
public final class RecentChannelEntity
{
    public final int profileId;
    public final int streamId;

    public final long watchedAt;

    // watchedAt comes first among the parameters but last among the fields, so callers pass time,
    // then profile, then stream.
    public RecentChannelEntity(long watchedAt, int profileId, int streamId)
    {
        this.profileId = profileId;
        this.streamId = streamId;

        this.watchedAt = watchedAt;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (!(other instanceof RecentChannelEntity))
        {
            result = false;
        }
        else
        {
            RecentChannelEntity that = (RecentChannelEntity) other;

            // All three fields take part, so two rows for the same pair with different times are
            // unequal.
            if (this.profileId != that.profileId)
            {
                result = false;
            }
            else if (this.streamId != that.streamId)
            {
                result = false;
            }
            else if (this.watchedAt != that.watchedAt)
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = Integer.hashCode(this.profileId);

        // Example: profileId 1, streamId 2 and watchedAt 3 give 3 + (1 * 31 + 2) * 31 = 1026.
        return Long.hashCode(this.watchedAt) + (((result * 31) + Integer.hashCode(this.streamId)) * 31);
    }

    @Override
    public final String toString()
    {
        StringBuilder str = new StringBuilder("RecentChannelEntity(profileId=");
        str.append(this.profileId);
        str.append(", streamId=");
        str.append(this.streamId);
        str.append(", watchedAt=");
        str.append(this.watchedAt);
        str.append(")");

        return str.toString();
    }
}
