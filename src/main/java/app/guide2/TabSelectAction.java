package app.guide2;

import app.search.TrackCategory;

/**
 * Maps a tab index to the value passed to onSelect.
 */
public final class TabSelectAction implements F4.a_2 {

    public final int index;

    public final F4.c_2 onSelect;

    public TabSelectAction(int index, F4.c_2 onSelect) {
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object b() {
        TrackCategory trackCategory = TrackCategory.INFO;
        TrackCategory trackCategory2 = TrackCategory.SETTINGS;
        TrackCategory trackCategory3 = TrackCategory.SUBS;
        TrackCategory trackCategory4 = TrackCategory.AUDIO;
        F4.c_2 call = this.onSelect;
        // Indexes 0 and 1 pass null. Indexes 2 to 5 pass AUDIO, SUBS, SETTINGS and INFO, and 7 to
        // 9 repeat AUDIO, SUBS and SETTINGS.
        switch (this.index) {
            case 0:
                call.a(null);
                return s4.A_2.a;
            case 1:
                call.a(null);
                return s4.A_2.a;
            case 2:
                call.a(trackCategory4);
                return s4.A_2.a;
            case 3:
                call.a(trackCategory3);
                return s4.A_2.a;
            case 4:
                call.a(trackCategory2);
                return s4.A_2.a;
            case 5:
                call.a(trackCategory);
                return s4.A_2.a;
            // This case passes the Integer 0, not a TrackCategory.
            case 6:
                call.a(0);
                return s4.A_2.a;
            case 7:
                call.a(trackCategory4);
                return s4.A_2.a;
            case 8:
                call.a(trackCategory3);
                return s4.A_2.a;
            case 9:
                call.a(trackCategory2);
                return s4.A_2.a;
            // Any other index, including negative ones, passes INFO.
            default:
                call.a(trackCategory);
                return s4.A_2.a;
        }
    }
}
