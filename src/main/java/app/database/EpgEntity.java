package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;


/**
 * The composite index orders rows by channel and then start, so a query that filters on channel
 * and a start range can use it. The separate start index covers queries on start without a
 * channel.
 */
@Entity(tableName = "epg", indices = {@Index({"channel", "start"}), @Index("start")})
public final class EpgEntity {
    public final String category;
    @NonNull
    public final String channel;
    public final String description;
    public final String icon;
    // Room treats an id of 0 as unset on insert and assigns a new one, so new rows can be built
    // with id 0.
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final long start;
    public final long stop;
    @NonNull
    public final String title;

    // Only channel and title are checked for null. Description, category and icon may be null, and
    // start is not checked against stop.
    public EpgEntity(long id, String channel, long start, long stop, String title, String description, String category, String icon) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.channel = channel;
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.description = description;
        this.category = category;
        this.icon = icon;
    }

    public final long getStart() {
        return this.start;
    }

    // Because id is compared, two otherwise identical programmes with different generated ids are
    // not equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgEntity)) {
            return false;
        }
        EpgEntity epgEntity = (EpgEntity) obj;
        if (this.id != epgEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, epgEntity.channel)) {
            return false;
        }
        if (this.start != epgEntity.start) {
            return false;
        }
        if (this.stop != epgEntity.stop) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, epgEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, epgEntity.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, epgEntity.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, epgEntity.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int channelHash = ((Long.hashCode(this.id) * 31) + this.channel.hashCode()) * 31;
        int startHash = ((channelHash) + Long.hashCode(this.start)) * 31;
        int titleHash = ((((startHash) + Long.hashCode(this.stop)) * 31) + this.title.hashCode()) * 31;
        // Each null optional field adds 0 before the next multiply by 31. A null description
        // therefore hashes the same as a description whose hashCode is 0.
        int descriptionHash = (titleHash + (this.description == null ? 0 : this.description.hashCode())) * 31;
        int categoryHash = (descriptionHash + (this.category == null ? 0 : this.category.hashCode())) * 31;
        return categoryHash + (this.icon != null ? this.icon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EpgEntity(id=");
        sb.append(this.id);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", stop=");
        sb.append(this.stop);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", icon=");
        return sb.append(this.icon).append(")").toString();
    }
}
