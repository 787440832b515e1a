/*
 * Holds a Trailer and its settings so that i can later call HomeScreenKt.renderTrailerPlayer with
 * them and the composer it receives.
 */
package app.home;

import app.trailer.Trailer;

public final class ContentLambda implements F4.e {
    public final Trailer content;
    public final boolean enabled;
    public final int index;
    public final int flags;

    public ContentLambda(Trailer trailer, boolean enabled, int index, int flags) {
        this.content = trailer;
        this.enabled = enabled;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        // flags gets its low bit set first, e.g. 4 becomes 5; index goes where SettingsComposable
        // passes trailerAudioDelayMs.
        HomeScreenKt.renderTrailerPlayer(this.content, this.enabled, this.index, composer, G.d_2.h0(this.flags | 1));
        return s4.A_2.a;
    }
}
