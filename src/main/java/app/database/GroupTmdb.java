/*
 * Pairs a non-null groupKey with an optional tmdbId as an immutable value that compares and hashes
 * on both fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class GroupTmdb {
    public final String groupKey;
    public final String tmdbId;

    /**
     * Only groupKey is checked, so a null tmdbId is accepted.
     */
    public GroupTmdb(String groupKey, String tmdbId) {
        Intrinsics.checkNotNullParameter(groupKey, "groupKey");
        this.groupKey = groupKey;
        this.tmdbId = tmdbId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupTmdb)) {
            return false;
        }
        GroupTmdb other = (GroupTmdb) obj;
        return Intrinsics.areEqual(this.groupKey, other.groupKey) && Intrinsics.areEqual(this.tmdbId, other.tmdbId);
    }

    @Override
    public final int hashCode() {
        // A null tmdbId contributes 0, so such an instance hashes to groupKey.hashCode() * 31.
        return (this.groupKey.hashCode() * 31) + (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("GroupTmdb(groupKey=").append(this.groupKey).append(", tmdbId=").append(this.tmdbId).append(")").toString();
    }
}
