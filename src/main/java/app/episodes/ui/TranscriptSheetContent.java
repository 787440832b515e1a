/*
 * Composable body whose i method lays out a navigation tab row with fixed padding and a rounded
 * shape of 14. The row content is a DetailsContent that receives all twenty-three values stored
 * here. That content is cached through composer.P() and composer.k0() and rebuilt only when one of
 * the checked values reports a change. When the flag check passes and composer.F() is true, the
 * whole body is skipped.
 */
package app.episodes.ui;

import android.content.Context;

import app.actions.AppContainer;
import app.catalog2.Episode;
import app.catalog2.Recording;
import app.movies.ui.Encoder;

import java.util.Map;

/** Contenu composable : mémorise le contenu de la rangée et l'affiche avec son état de liste. */
public final class TranscriptSheetContent implements F4.e {
    /**
     * selectedState, titleState and subtitleState are declared as G.g1_2 but filled from G.g0_2
     * parameters, and i casts them back to G.g0_2. They must therefore keep receiving G.g0_2
     * values.
     */
    public final u.x_2 scope;
    public final Recording recording;
    public final G.g1_2 selectedState;
    public final Episode transcriptRepo;
    public final Map extras;
    public final Integer retryCount;
    public final R4.A_2 settings;
    public final AppContainer player;
    public final F4.c_2 onDismiss;
    public final Context context;
    public final G.g1_2 titleState;
    public final G.g0_2 searchState;
    public final G.g1_2 subtitleState;
    public final G.g0_2 onShare;
    public final G.g0_2 onDelete;
    public final G.g0_2 onRename;
    public final F4.c_2 onSelect;
    public final G.g0_2 onPlay;
    public final X.q_2 refreshTrigger;
    public final X.q_2 loadTrigger;
    public final G.g0_2 onExport;
    public final G.g0_2 onCopy;
    public final G.g0_2 onClose;

    public TranscriptSheetContent(F4.c_2 onDismiss, F4.c_2 onSelect, G.g0_2 selectedState, G.g0_2 titleState,
            G.g0_2 searchState, G.g0_2 subtitleState, G.g0_2 onShare, G.g0_2 onDelete, G.g0_2 onRename,
            G.g0_2 onPlay, G.g0_2 onExport, G.g0_2 onCopy, G.g0_2 onClose, R4.A_2 settings, AppContainer player,
            Episode transcriptRepo, Recording recording, X.q_2 refreshTrigger, X.q_2 loadTrigger, Context context,
            Integer retryCount, Map extras, u.x_2 scope) {
        this.scope = scope;
        this.recording = recording;
        this.selectedState = selectedState;
        this.transcriptRepo = transcriptRepo;
        this.extras = extras;
        this.retryCount = retryCount;
        this.settings = settings;
        this.player = player;
        this.onDismiss = onDismiss;
        this.context = context;
        this.titleState = titleState;
        this.searchState = searchState;
        this.subtitleState = subtitleState;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.refreshTrigger = refreshTrigger;
        this.loadTrigger = loadTrigger;
        this.onExport = onExport;
        this.onCopy = onCopy;
        this.onClose = onClose;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        // The body is skipped only when the low two bits of the flags equal 2 and composer.F()
        // returns true. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 0 give 0 and
        // always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            t.D_2 padding = androidx.compose.foundation.layout.a_2.b(0.0f, 36, 0.0f, 48, 5);
            t.a_2 start = t.i_2.a;
            t.f_2 roundedCornerShape = new t.f_2(14);
            composer.a0(-1745001601);
            // Seventeen values take part in this check. onPlay, onExport, onCopy, onClose,
            // refreshTrigger and loadTrigger do not, so a change to only those keeps the earlier
            // DetailsContent with its captured values.
            boolean changed = composer.i(this.recording) | composer.g(this.selectedState)
                    | composer.g(this.transcriptRepo) | composer.i(this.extras) | composer.g(this.retryCount)
                    | composer.i(this.settings) | composer.i(this.player) | composer.g(this.onDismiss)
                    | composer.i(this.context) | composer.g(this.titleState) | composer.g(this.searchState)
                    | composer.g(this.subtitleState) | composer.g(this.onShare) | composer.g(this.onDelete)
                    | composer.g(this.scope) | composer.g(this.onRename) | composer.g(this.onSelect);
            Object content = composer.P();
            if (changed || content == G.m_2.a) {
                // Arguments go in a different order from this class's constructor: onPlay comes
                // third and searchState comes before titleState. Edits here must follow
                // DetailsContent's own parameter order.
                content = new DetailsContent(this.onDismiss, this.onSelect, this.onPlay, (G.g0_2) this.selectedState, this.searchState, (G.g0_2) this.titleState, (G.g0_2) this.subtitleState, this.onShare, this.onDelete, this.onRename, this.onExport, this.onCopy, this.onClose, this.settings, this.player, this.transcriptRepo, this.recording, this.refreshTrigger, this.loadTrigger, this.context, this.retryCount, this.extras, this.scope);
                composer.k0(content);
            }
            F4.c_2 rowContent = (F4.c_2) content;
            composer.r(false);
            // rowContent is passed as the ninth argument, together with scope and the padding and
            // shape built above.
            Encoder.navigationTabRow(null, this.scope, padding, false, roundedCornerShape, null, null, false, rowContent, composer, 24960, 233);
        }
        return s4.A_2.a;
    }
}
