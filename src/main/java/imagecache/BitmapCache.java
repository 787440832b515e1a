/*
 * Declares a front bitmap cache: lookup by CacheKey, storing a bitmap with an extras map, and
 * trimming through an int argument.
 */
package imagecache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    public abstract CacheValue get(CacheKey cacheKey);

    public abstract void trimToSize(int i);

    public abstract void put(CacheKey cacheKey, Bitmap bitmap, Map map);
}
