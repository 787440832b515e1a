/*
 * Holds one cached JSON payload in the Room "info_cache" table, keyed by a unique string and
 * stamped with fetchedAt; equals, hashCode and toString cover all three fields.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "info_cache")
public final class InfoCacheEntity {
    @PrimaryKey
    @NonNull
    public final String key;
    @NonNull
    public final String json;
    public final long fetchedAt;

    /**
     * Takes fetchedAt first, unlike the field order, so positional callers must pass the timestamp
     * before key and json; a null key or json is rejected.
     */
    public InfoCacheEntity(long fetchedAt, String key, String json) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(json, "json");
        this.key = key;
        this.json = json;
        this.fetchedAt = fetchedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoCacheEntity)) {
            return false;
        }
        InfoCacheEntity other = (InfoCacheEntity) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, other.json)) {
            return false;
        }
        return this.fetchedAt == other.fetchedAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.fetchedAt) + ((this.key.hashCode() * 31) + this.json.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints the whole json string, so the output grows with the size of the cached payload.
        return "InfoCacheEntity(key=" + this.key + ", json=" + this.json + ", fetchedAt=" + this.fetchedAt + ")";
    }
}
