/*
 * Draws one of three labelled sections from a text and a data value: variant 0 gives
 * Encoder.labeledValue with data as a String, 1 gives Numbers.LicenseSection with data as a
 * LicenseManager, and any other value gives GuideComposables.programDetails with data as an
 * s4.k_2.
 */
package app.episodes.ui;

import common.Numbers;
import app.catalog2.LicenseManager;
import app.guide2.GuideComposables;
import app.movies.ui.Encoder;
import s4.Unit;

public final class SectionRenderer implements F4.e {
    public final int variant;
    public final Object data;
    public final String text;
    public final int flag;

    public SectionRenderer(int flag, String text, Object data, int variant) {
        this.variant = variant;
        this.data = data;
        this.text = text;
        this.flag = flag;
    }

    /**
     * Shortcut for variant 0, where the String value becomes data. Its parameter order (text,
     * value, flag) differs from the order of the main constructor (flag, text, data, variant).
     */
    public SectionRenderer(String text, String value, int flag) {
        this.variant = 0;
        this.text = text;
        this.data = value;
        this.flag = flag;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.variant;
        G.s_2 composer = (G.s_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = G.d_2.h0(this.flag | 1);
                Encoder.labeledValue(this.text, (String) this.data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = G.d_2.h0(this.flag | 1);
                Numbers.LicenseSection((LicenseManager) this.data, this.text, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = G.d_2.h0(this.flag | 1);
                GuideComposables.programDetails((s4.k_2) this.data, this.text, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
