/*
 * Identifies a cached image by a string key plus a map of extras. Equality and hashing use both
 * parts. It writes itself to a Parcel as the key, the map size, and then each entry as two
 * strings.
 */
package imagecache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<CacheKey> CREATOR = new d2.b_2(9);
    public final Map extras;
    public final String key;

    /**
     * Neither argument is checked, but hashCode dereferences both, so a null key or map fails
     * there.
     */
    public CacheKey(String str, Map map) {
        this.key = str;
        this.extras = map;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (!Intrinsics.areEqual(this.key, cacheKey.key) || !Intrinsics.areEqual(this.extras, cacheKey.extras)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is computed as 31 times the key hash plus the extras hash, so keys that are
        // equal under equals hash alike.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map map = this.extras;
        // The size is written first so a reader knows how many string pairs follow.
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // The casts require String keys and values in extras; any other type throws
            // ClassCastException.
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }
}
