/*
 * Captures every PageScreens.PageScreen argument except the composer. i then forwards them with
 * the composer taken from its first argument. The second argument is unboxed and ignored, and a
 * non-Integer there throws ClassCastException.
 */
package app.guide2;

import android.content.Context;

import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import app.page.PageScreens;

public final class PageScreenUpdater implements F4.e {
    public final Context context;
    public final AppContainer repository;
    public final LiveChannelEntity book;
    public final boolean enabled;
    public final S.o_2 modifier;
    public final F4.a_2 onBack;
    public final F4.a_2 onRetry;
    public final F4.a_2 onSettings;
    public final int flags;

    public PageScreenUpdater(Context context, AppContainer repository, LiveChannelEntity book, boolean enabled,
                         S.o_2 modifier, F4.a_2 onBack, F4.a_2 onRetry,
                         F4.a_2 onSettings, int flags) {
        this.context = context; this.repository = repository; this.book = book; this.enabled = enabled; this.modifier = modifier; this.onBack = onBack; this.onRetry = onRetry; this.onSettings = onSettings; this.flags = flags;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        G.s_2 pageStatusFetcher = (G.s_2) p1;
        ((Integer) p2).intValue();
        // flags is ORed with 1 before G.d_2.h0, so bit 0 is always set on the way in; for example,
        // flags 6 becomes h0(7).
        int pageNumberContent = G.d_2.h0(flags | 1);
        PageScreens.PageScreen(context, repository, book, enabled, modifier, onBack, onRetry, onSettings, pageStatusFetcher, pageNumberContent);
        return s4.A_2.a;
    }
}
