/*
 * Maps one live channel to a row of the Room "live_channels" table, keyed by streamId and carrying
 * number, name, title, searchKey, an optional logo, categoryId and epgId, archiveDays and a list
 * position. Secondary indices on categoryId, epgId and searchKey back queries that filter on those
 * columns. The class behaves as a value type: equals and hashCode compare all ten fields. Only
 * epgId can be reassigned after construction.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room creates one single-column index per listed column, so each one serves lookups on that
 * column alone rather than combinations of them.
 */
@Entity(tableName = "live_channels", indices = {@Index("categoryId"), @Index("epgId"), @Index("searchKey")})
public final class LiveChannelEntity {
    // streamId alone is the primary key, so two channels with the same streamId cannot both be
    // stored.
    @PrimaryKey
    public final int streamId;
    public final int num;
    @NonNull
    public final String name;
    @NonNull
    public final String title;
    @NonNull
    public final String searchKey;
    // logo, categoryId and epgId are not checked in the constructor and may be null.
    public final String logo;
    public final String categoryId;
    // The only non-final field; because equals and hashCode read it, it should not be reassigned
    // while the object sits in a hash-based set or serves as a map key.
    public String epgId;
    public final int archiveDays;
    public final int position;

    public LiveChannelEntity(int streamId, int num, String name, String title, String searchKey, String logo, String categoryId, String epgId, int archiveDays, int position) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        this.streamId = streamId;
        this.num = num;
        this.name = name;
        this.title = title;
        this.searchKey = searchKey;
        this.logo = logo;
        this.categoryId = categoryId;
        this.epgId = epgId;
        this.archiveDays = archiveDays;
        this.position = position;
    }

    // Getter for the primary key; the field itself is also public.
    public final int getStreamId() {
        return this.streamId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChannelEntity)) {
            return false;
        }
        LiveChannelEntity other = (LiveChannelEntity) obj;
        if (this.streamId != other.streamId) {
            return false;
        }
        if (this.num != other.num) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchKey, other.searchKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgId, other.epgId)) {
            return false;
        }
        if (this.archiveDays != other.archiveDays) {
            return false;
        }
        return this.position == other.position;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.streamId) * 31;
        int hash = ((((((((result) + Integer.hashCode(this.num)) * 31) + this.name.hashCode()) * 31) + this.title.hashCode()) * 31) + this.searchKey.hashCode()) * 31;
        hash = (hash + (this.logo == null ? 0 : this.logo.hashCode())) * 31;
        hash = (hash + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31;
        // Each nullable field contributes 0 when null before the next multiply by 31, so a null
        // and a string whose hash is 0 hash alike while equals still tells them apart.
        hash = (hash + (this.epgId != null ? this.epgId.hashCode() : 0)) * 31;
        hash = ((hash) + Integer.hashCode(this.archiveDays)) * 31;
        return Integer.hashCode(this.position) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LiveChannelEntity(streamId=").append(this.streamId).append(", num=").append(this.num)
                .append(", name=").append(this.name).append(", title=").append(this.title).append(", searchKey=").append(this.searchKey)
                .append(", logo=").append(this.logo).append(", categoryId=").append(this.categoryId).append(", epgId=").append(this.epgId)
                .append(", archiveDays=").append(this.archiveDays).append(", position=").append(this.position).append(")").toString();
    }
}
