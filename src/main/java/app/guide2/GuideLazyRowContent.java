/*
 * Builds the content of a timeline LazyRow: one item per entry in programs, then one trailing item
 * keyed "now". Keys and content types are both built from the same list. The per-program builder
 * and the trailing builder share rangeStart, rangeEnd and onSelect, so both work from one time
 * window.
 */
package app.guide2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public final class GuideLazyRowContent implements F4.c_2 {

    public final List programs;

    public final SimpleDateFormat timeFormat;

    public final long rangeStart;

    public final F4.c_2 onSelect;

    public final long referenceTime;

    public final Calendar calendar;

    public final long rangeEnd;

    public GuideLazyRowContent(List programs, SimpleDateFormat timeFormat, long rangeStart, F4.c_2 onSelect, long referenceTime, Calendar calendar, long rangeEnd) {
        this.programs = programs;
        this.timeFormat = timeFormat;
        this.rangeStart = rangeStart;
        this.onSelect = onSelect;
        this.referenceTime = referenceTime;
        this.calendar = calendar;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object a(Object obj) {
        u.h_2 lazyListScope = (u.h_2) obj;
        G4.k_2.f(lazyListScope, "$this$LazyRow");
        f4.o_2 keyFactory = new f4.o_2(16);
        List list = this.programs;
        int size = list.size();
        app.animation.J_2 keys = new app.animation.J_2(6, keyFactory, list);
        D.M_2 contentTypes = new D.M_2(11, list);
        long start = this.rangeStart;
        F4.c_2 onSelect = this.onSelect;
        long end = this.rangeEnd;
        // Each program cell also gets the time format, the reference time and the shared Calendar,
        // which the trailing item does not receive.
        TimelineItemContent itemContent = new TimelineItemContent(list, this.timeFormat, start, onSelect, this.referenceTime, this.calendar, end);
        // The item count is read once from programs. An empty list declares no program items, but
        // the "now" item is still added after them.
        lazyListScope.m(size, keys, contentTypes, new O.b_2(-632812321, itemContent, true));
        TimelineNowContent nowContent = new TimelineNowContent(onSelect, end, start);
        u.h_2.l(lazyListScope, "now", new O.b_2(1750112484, nowContent, true), 2);
        return s4.A_2.a;
    }
}
