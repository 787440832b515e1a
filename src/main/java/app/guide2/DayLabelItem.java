/*
 * Renders one pill of the day picker for the day offset found at the given index of programs.
 * Offsets -1, 0 and 1 get fixed French words; any other offset is formatted as a date with its
 * first character upper-cased. The pill is active when nowTime falls inside the 24-hour span that
 * begins at the computed day start. Clicking it passes the offset, the day start and rangeStart to
 * ShiftedTimeAction.
 */
package app.guide2;

import F4.Action;
import F4.Call;
import F4.ItemContentFunction;
import G.Composer;
import G.ComposerCompanion;
import G4.Intrinsics;
import G4.Lambda;
import T2.CoroutineRoom;
import app.animation.MovieUiKt;
import s4.Unit;
import u.LazyItemScope;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DayLabelItem extends Lambda implements ItemContentFunction {
    /**
     * Holds day offsets as Numbers, not program objects. Each index passed to invoke must be
     * within its bounds.
     */
    public final List programs;
    public final SimpleDateFormat formatter;
    public final long nowTime;
    public final Call action;
    public final long rangeStart;
    public final Calendar calendar;
    public final long rangeEnd;

    public DayLabelItem(List programs, SimpleDateFormat formatter, long nowTime, Call action, long rangeStart, Calendar calendar, long rangeEnd) {
        super(4);
        this.programs = programs;
        this.formatter = formatter;
        this.nowTime = nowTime;
        this.action = action;
        this.rangeStart = rangeStart;
        this.calendar = calendar;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        LazyItemScope receiver = (LazyItemScope) arg1;
        int index = ((Number) arg2).intValue();
        Composer composer = (Composer) arg3;
        int flags = ((Number) arg4).intValue();
        if ((flags & 6) == 0) {
            flags |= composer.g(receiver) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.e(index) ? 32 : 16;
        }
        if ((flags & 147) == 146 && composer.F()) {
            composer.U();
        } else {
            int dayOffset = ((Number) programs.get(index)).intValue();
            composer.a0(-1740586199);
            // The day start is derived from the calendar, rangeEnd and the offset by
            // GuideComposables.dayStartMillis, and is reused for the label, the active check and
            // the click.
            long startMillis = GuideComposables.dayStartMillis(calendar, rangeEnd, dayOffset);
            String dayLabel;
            if (dayOffset != -1) {
                if (dayOffset != 0) {
                    if (dayOffset != 1) {
                        Date dateObj = new Date(startMillis);
                        dayLabel = formatter.format(dateObj);
                        Intrinsics.e(dayLabel, "format(...)");
                        // An empty formatted string is left as is, so charAt(0) is never called on
                        // it.
                        if (dayLabel.length() > 0) {
                            String first = String.valueOf(CoroutineRoom.capitalizeChar(dayLabel.charAt(0)));
                            String rest = dayLabel.substring(1);
                            Intrinsics.e(rest, "substring(...)");
                            dayLabel = first + rest;
                        }
                    } else {
                        dayLabel = "Demain";
                    }
                } else {
                    dayLabel = "Aujourd'hui";
                }
            } else {
                dayLabel = "Hier";
            }
            // 86,400,000 ms is 24 hours, and the span is half-open. With startMillis 0, a nowTime
            // of 86,399,999 is active and 86,400,000 is not.
            boolean active = startMillis <= nowTime && nowTime < startMillis + 86400000;
            composer.a0(-56135904);
            // Every input that ShiftedTimeAction captures is compared, so a change in any one of
            // them rebuilds the click action.
            boolean changed = composer.g(action) | composer.e(dayOffset) | composer.f(startMillis) | composer.f(rangeStart);
            Object clickProvider = composer.P();
            if (changed || clickProvider == ComposerCompanion.Empty) {
                // A negative offset jumps to a fixed time of day; otherwise rangeStart is added to
                // the day start. For example, with day start 0, offset 2 and rangeStart 3,600,000,
                // the action passes 3,600,000.
                clickProvider = new ShiftedTimeAction(action, dayOffset, startMillis, rangeStart);
                composer.k0(clickProvider);
            }
            Action onClick = (Action) clickProvider;
            composer.r(false);
            MovieUiKt.TextPillButton(dayLabel, onClick, null, active, composer, 0, 4);
            composer.r(false);
        }
        return Unit.a;
    }
}
