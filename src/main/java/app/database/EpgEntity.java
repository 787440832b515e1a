package app.database;

import checks.ObjectChecks;
import support.EntitySupport;
import util.HashUtils;

/**
 * Value type for one guide entry. channel and title are required; description, category and icon
 * may be null.
 */
public final class EpgEntity {
    public final String category;
    public final String channel;
    public final String description;
    public final String icon;
    public final long id;
    public final long start;
    public final long stop;
    public final String title;

    public EpgEntity(long j, String str, long j2, long j3, String str2, String str3, String str4, String str5) {
        ObjectChecks.checkNotNullParameter(str, "channel");
        ObjectChecks.checkNotNullParameter(str2, "title");
        this.id = j;
        this.channel = str;
        this.start = j2;
        this.stop = j3;
        this.title = str2;
        this.description = str3;
        this.category = str4;
        this.icon = str5;
    }

    public final long getStart() {
        return this.start;
    }

    /**
     * Compares all eight fields, with id, start and stop compared by value.
     */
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
        if (!ObjectChecks.areEqual(this.channel, epgEntity.channel)) {
            return false;
        }
        if (this.start != epgEntity.start) {
            return false;
        }
        if (this.stop != epgEntity.stop) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.title, epgEntity.title)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.description, epgEntity.description)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.category, epgEntity.category)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.icon, epgEntity.icon)) {
            return false;
        }
        return true;
    }

    /**
     * Covers the same eight fields as equals, so equal entries always hash alike.
     */
    @Override
    public final int hashCode() {
        int channelHash = HashUtils.combineHash(Long.hashCode(this.id) * 31, 31, this.channel);
        int startHash = EntitySupport.combineLongHash(this.start, channelHash, 31);
        int titleHash = HashUtils.combineHash(EntitySupport.combineLongHash(this.stop, startHash, 31), 31, this.title);
        // A null description, category or icon adds 0, and each step multiplies by 31, so field
        // order changes the result.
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
        return EntitySupport.finishString(sb, this.icon, ")");
    }
}
