/*
 * Keeps a size-limited g0_2 of CacheEntry values keyed by CacheKey. It weighs each entry by its
 * size and passes removed entries to the backend held in pool.p.
 */
package imagecache;

import B.y_2;

import D2.g0_2;

public final class SizedLruCache extends g0_2 {
    public final y_2 pool;

    public SizedLruCache(int i, y_2 pool) {
        super(i);
        this.pool = pool;
    }

    // Hands the removed entry over to the backend.
    @Override
    public final void c(Object key, Object oldValue, Object newValue) {
        // The casts require that only CacheKey keys and CacheEntry values are stored.
        CacheKey cacheKey = (CacheKey) key;
        CacheEntry cacheEntry = (CacheEntry) oldValue;
        ((CacheBackend) this.pool.p).put(cacheKey, cacheEntry.bitmap, cacheEntry.extras,
                cacheEntry.size);
    }

    @Override
    public final int m(Object key, Object value) {
        // Uses the entry's own size as its weight, so the limit passed to the constructor is in
        // the same unit as CacheEntry.size.
        return ((CacheEntry) value).size;
    }
}
