/*
 * Carries state for re-entering TrendingFetch.fetchTrendingPage: r saves its argument in
 * searchInput, sets the top bit of searchStateFlag and calls that method with eight null arguments
 * and itself. Unlike the other continuations it holds no repository or service.
 */
package app.tmdb;

import java.util.Map;

public final class SearchContinuation extends y4.c_2 {

    public Object searchState;

    public Object searchResult;

    public String searchQuery;

    public Map searchParams;

    public String searchLanguage;

    public Object searchInput;

    public int searchStateFlag;

    public SearchContinuation(w4.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        this.searchInput = result;
        // Flags the continuation as resumed
        this.searchStateFlag |= 0x80000000;
        return TrendingFetch.fetchTrendingPage(null, null, null, null, null, null, null, null, this);
    }
}
