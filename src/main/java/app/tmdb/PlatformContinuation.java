/*
 * Carries state for re-entering ProviderRepository.refreshCatalog, with fields for an index,
 * iterator, list, map, current item and names; r stores its argument, sets the top bit of
 * platformState and calls refreshCatalog with platformRepository and itself.
 */
package app.tmdb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PlatformContinuation extends y4.c_2 {

    public int platformIndex;

    public Object platformInput;

    public int platformState;

    public ProviderRepository repository;

    public List platformList;

    public HashMap platformMap;

    public Object platformResult;

    public Platform platformItem;

    public Iterator platformIterator;

    public String platformName;

    public ArrayList platformNames;
    /**
     * Set once by the constructor and the one r passes on; the mutable repository field above is a
     * separate slot.
     */
    public final ProviderRepository platformRepository;

    public PlatformContinuation(ProviderRepository platformRepository, w4.d_2 completion) {
        super(completion);
        this.platformRepository = platformRepository;
    }

    @Override
    public final Object r(Object result) {
        this.platformInput = result;
        // Flags the continuation as resumed
        this.platformState |= 0x80000000;
        return ProviderRepository.refreshCatalog(this.platformRepository, this);
    }
}
