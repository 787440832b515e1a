/*
 * Stores every argument of one EpisodeTile call so the call can be replayed. i() ignores its
 * second argument and calls EpisodeTileKt.EpisodeTile again with the stored values and the
 * composer it is given.
 */
package app.episodes.ui;

import app.episodes.components.EpisodeTileKt;

public final class EpisodeCardWrapper implements F4.e {
    public final int episodeIndex;
    public final String episodeName;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Float progress;
    public final boolean watched;
    public final X.q_2 focusRequester;
    public final boolean selected;
    public final F4.a_2 onClick;
    public final F4.a_2 onLongClick;
    public final F4.a_2 onFocused;
    /**
     * Flag words captured from the first call. Each replay passes adjusted copies of them and
     * never changes the fields.
     */
    public final int changed;
    public final int defaults;

    public EpisodeCardWrapper(int episodeIndex, String episodeName, String title, String subtitle, String description,
            Float progress, boolean watched, X.q_2 focusRequester, boolean selected, F4.a_2 onClick,
            F4.a_2 onLongClick, F4.a_2 onFocused, int changed, int defaults) {
        this.episodeIndex = episodeIndex;
        this.episodeName = episodeName;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.progress = progress;
        this.watched = watched;
        this.focusRequester = focusRequester;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocused = onFocused;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composer, Object changedArg) {
        G.s_2 composerImpl = (G.s_2) composer;
        // changed is ORed with 1 before going to G.d_2.h0, so bit 1 is always set in what h0
        // receives. defaults goes to h0 without that bit. For example, a stored changed of 6
        // becomes h0(7).
        int updatedChanged = G.d_2.h0(this.changed | 1);
        int updatedDefaults = G.d_2.h0(this.defaults);
        EpisodeTileKt.EpisodeTile(this.episodeIndex, this.episodeName, this.title, this.subtitle, this.description,
                this.progress, this.watched, this.focusRequester, this.selected, this.onClick, this.onLongClick,
                this.onFocused, composerImpl, updatedChanged, updatedDefaults);
        return s4.A_2.a;
    }
}
