/*
 * Holds the result of a cache lookup: a bitmap together with its extras map. Equality and hashing
 * are based on both fields.
 */
package imagecache;

import android.graphics.Bitmap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CacheValue {

    public final Bitmap bitmap;

    public final Map extras;

    /**
     * Neither field is checked for null, but hashCode dereferences both.
     */
    public CacheValue(Bitmap bitmap2, Map extras2) {
        this.bitmap = bitmap2;
        this.extras = extras2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheValue)) {
            return false;
        }
        CacheValue cacheValue = (CacheValue) other;
        if (!Intrinsics.areEqual(this.bitmap, cacheValue.bitmap)
                || !Intrinsics.areEqual(this.extras, cacheValue.extras)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 31 times the bitmap hash plus the extras hash, so values that are equal
        // under equals hash alike.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    public String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
