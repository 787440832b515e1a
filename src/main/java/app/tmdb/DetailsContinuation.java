/*
 * Carries state for re-entering TmdbApi.getJson: r records its argument in detailsInput, sets the
 * top bit of detailsState and calls service.getJson(null, null, this), passing itself last.
 */
package app.tmdb;

import api.TmdbApi;

public final class DetailsContinuation extends y4.c_2 {

    public f5.r json;

    public Object detailsInput;

    public int detailsState;
    public final TmdbApi service;

    public DetailsContinuation(TmdbApi service, w4.d_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object r(Object result) {
        this.detailsInput = result;
        // Flags the continuation as resumed
        detailsState |= 0x80000000;
        return service.getJson(null, null, this);
    }
}
