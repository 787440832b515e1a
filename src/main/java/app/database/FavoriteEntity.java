/*
 * Describes one row of the Room "favorites" table: a profile's saved item, identified by the pair
 * of profileId and key, with kind, refId and addedAt stored alongside. The constructor fails fast
 * on a null key or kind, and equals, hashCode and toString treat all five fields as part of the
 * value.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The composite primary key lets the same key appear once per profile; two rows sharing both
 * profileId and key collide in the table, even though equals also compares kind, refId and
 * addedAt.
 */
@Entity(tableName = "favorites", primaryKeys = {"profileId", "key"})
public final class FavoriteEntity {
    public final int profileId;
    @NonNull
    public final String key;
    @NonNull
    public final String kind;
    public final int refId;
    public final long addedAt;

    public FavoriteEntity(int profileId, String key, String kind, int refId, long addedAt) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.profileId = profileId;
        this.key = key;
        this.kind = kind;
        this.refId = refId;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteEntity)) {
            return false;
        }
        FavoriteEntity other = (FavoriteEntity) obj;
        if (this.profileId != other.profileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (this.refId != other.refId) {
            return false;
        }
        return this.addedAt == other.addedAt;
    }

    @Override
    public final int hashCode() {
        // Folds profileId, key, kind and refId with the multiply-by-31 pattern, then adds
        // addedAt's hash after the final multiply without scaling it.
        return Long.hashCode(this.addedAt) + ((((((Integer.hashCode(this.profileId) * 31) + this.key.hashCode()) * 31) + this.kind.hashCode()) * 31) + Integer.hashCode(this.refId)) * 31;
    }

    @Override
    public final String toString() {
        return "FavoriteEntity(profileId=" + this.profileId + ", key=" + this.key + ", kind=" + this.kind + ", refId=" + this.refId + ", addedAt=" + this.addedAt + ")";
    }
}
