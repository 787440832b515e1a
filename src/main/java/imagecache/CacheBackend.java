/*
 * Declares the backing store that CacheSizer creates. Its put takes one more int than BitmapCache,
 * and SizedLruCache fills it with the entry's size.
 */
package imagecache;

import android.graphics.Bitmap;

import java.util.Map;

public interface CacheBackend {
    public abstract CacheValue get(CacheKey cacheKey);

    public abstract void trimToSize(int i);

    public abstract void put(
            CacheKey cacheKey,
            Bitmap bitmap,
            Map map,
            int i);
}
