/*
 * Carries loadGuide's pending state: r stores the incoming result, sets the sign bit of
 * resultLabelBits and calls owner.loadGuide again with null and this object.
 */
package app.guide2;

import w4.d_2;

public final class ScheduleSuspendContinuation extends y4.c_2 {
    public GuideRepository fetcher;
    public Object state;
    public long timeMillis;
    public Object result;
    public int resultLabelBits;
    public final GuideRepository owner;

    public ScheduleSuspendContinuation(GuideRepository guideRepository, d_2 completion) {
        super(completion);
        this.owner = guideRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits intact.
        this.resultLabelBits |= Integer.MIN_VALUE;
        return this.owner.loadGuide(null, this);
    }
}
