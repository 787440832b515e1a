/*
 * Combines an abstract decoder base with a set of standalone static helpers. The decoder's element
 * reads ignore the descriptor and index and forward to a few plain reads, and its structure calls
 * return the same object. SearchScreen and LibraryScreen keep their state in composer slots and
 * start producer and effect objects keyed on that state. They then emit nested layout nodes; the
 * order and keys of these slot reads must stay fixed. LibraryScreen sends every menu action
 * through addMenuItem, so each action shares one owner, the error state and the refresh counter.
 * The other statics work alone: transactions, channels, network monitoring, text, scroll and
 * layout math, a work-queue limit check, hex and unsigned parsing, media types and two cached
 * vector icons.
 */
package app.ui.util;

import D2.K_2;
import D2.V_2;

import E2.C_2;
import E2.D_2;
import E2.s_2;
import E2.u_2;
import E2.v_2;

import G.a0_2;
import G.f1_2;
import G.g0_2;
import G.g1_2;
import G.h1_2;
import G.l0_2;
import G.m_2;
import G.s0;
import G.y0_2;

import G4.w_2;

import O2.Z_2;
import O2.b0_2;

import R4.A_2;
import R4.k_2;

import S2.B_2;

import X.q_2;

import Z.M_2;
import Z.P_2;
import Z.o_2;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.layout.FillElement;
import androidx.work.impl.WorkDatabase;

import e5.c0_2;

import app.catalog2.ValueFetcher;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.jvm.internal.Intrinsics;

import app.screens.BsItem;
import app.screens.CacheRefreshCoroutine;
import app.screens.CatalogContent;
import app.screens.DelayedLookupCoroutine;
import app.screens.DispatchCoroutine;
import app.screens.OffsetDeltaCalculator;
import app.screens.PinSettingItem;
import app.screens.ScreenContentLambda;
import library.SelectionCoroutine;
import app.screens.SyncStatus;

import app.animation2.E;
import app.animation2.J_2;

import app.actions.ActionDispatcher;
import app.actions.DefaultValueProvider;
import main.MainViewModel;
import app.actions.StateSetter;

import o0.I_2;
import o0.L_2;

import app.session.N_2;

import app.movies.ui.l_2;

import r0.U0_2;
import r0.j0_2;

import refresh.RefreshAction;

import app.episodes.ui.BuildFeed;
import app.episodes.ui.EpisodeContentLambda;
import app.episodes.ui.RecomposeBlock;
import search.SearchGridContent;
import search.StackFrame;
import app.episodes.ui.StateUpdateAction;

import t.G_2;
import t.H_2;
import t.n_2;
import t.t_2;

import t4.z_2;

import theme.ContentColorLocal;
import theme.ReminderColors;

import tmdb.ArtworkInfo;
import tmdb.TitleRef;

import app.trailer.Trailer;

import u2.x_2;

import w4.f_2;
import w4.i_2;

import app.animation.MovieUiKt;
import widgets.TitleItem;

import z.U_2;

import z0.F;

/**
 * Every read that takes a descriptor and index ignores both and calls the matching plain read, and
 * f and v hand back this, so one object acts as both the top-level and the structure decoder.
 * Among the plain reads only b, o, s and x are abstract. B, d, g, y, z and p all fall into
 * decodeValue, which always throws, so a subclass that can supply those values must override them.
 */
public abstract class BinaryDecoder implements d5.b_2, d5.a_2 {
    /**
     * Lazy icon caches: each field stays null until its getter first runs, and from then on the
     * getter returns the stored instance.
     */
    public static f0.e settingsIcon;
    public static f0.e historyIcon;
    public static final int version;

    static {
        version = 66305;
    }

    /**
     * Runs transactionBlock, wrapped in a v_2 block, in one of two ways. If the caller's context
     * already records a dispatcher, the block switches onto it. Otherwise a u_2 task goes to the
     * database's transaction executor and the caller suspends on a cancellable continuation until
     * that task resumes it.
     */
    public static final Object withTransaction(s_2 database, F4.c_2 transactionBlock, w4.d_2 continuation) {
        v_2 block = new v_2(database, transactionBlock, null);
        // The C_2 element is looked up in the caller's coroutine context by the key C_2.r. Only a
        // non-null element with a non-null dispatcher p takes the direct path.
        C_2 transactionElement = (C_2) continuation.f().v(C_2.r);
        f_2 dispatcher;
        if (transactionElement != null) {
            dispatcher = transactionElement.p;
        } else {
            dispatcher = null;
        }
        // With a dispatcher at hand the executor is skipped entirely and R4.C_2.H runs the block
        // on that dispatcher with the caller's continuation.
        if (dispatcher != null) {
            return R4.C_2.H(dispatcher, block, continuation);
        }
        i_2 context = continuation.f();
        k_2 cancellable = new k_2(1, u1.k_2.f(continuation));
        // t() is called on the continuation before the executor ever sees the task, so the
        // continuation is set up before the u_2 task can resume it.
        cancellable.t();
        try {
            D_2 executor = database.c;
            // database.c behaves as a late-initialized property: a null here throws before
            // anything is submitted, and the thrown exception names internalTransactionExecutor.
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new u_2(context, cancellable, database, block));
        } catch (RejectedExecutionException e) {
            cancellable.m(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellable.s();
    }

    /**
     * Shows one title's details above a grid of related titles. detailsState is produced from
     * titleId, and resultsState is produced from the loaded details. Until detailsState holds a
     * value, only the background box is drawn.
     */
    public static final void SearchScreen(MainViewModel viewModel, int titleId, F4.e onOpen, G.s_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        composer.c0(243748805);
        int dirty;
        // The changed mask gives each parameter a two-bit field. When the caller has not settled a
        // field, composer.i or composer.e decides it: 4, 32 or 256 mark the first, second or third
        // parameter as changed, and 2, 16 or 128 mark it as the same.
        if ((changed & 6) == 0) {
            dirty = (composer.i(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(titleId) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.i(onOpen) ? 256 : 128) : dirty;
        // 0x93 selects the three "same" bits plus bit 0, and 146 is 2 + 16 + 128. So the body is
        // skipped only when all three parameters are unchanged, bit 0 is clear and composer.F()
        // allows it. Example: an empty changed mask with three equal inputs gives dirtyAll 146,
        // and composer.U() stands in for the body.
        if ((dirtyAll & 0x93) == 146 && composer.F()) {
            composer.U();
        } else {
            Integer titleKey = titleId;
            // Each remembered value follows one pattern. Open a group with a fixed key, read the
            // slot with P(), and build a new object stored with k0 when the slot holds the marker
            // m_2.a or an input changed. Then close the group with r(false). Each read takes the
            // next slot, so the keys and order here must not be rearranged.
            composer.a0(1930729516);
            boolean viewModelChanged = composer.i(viewModel);
            int idBits = dirtyAll & 0x70;
            // == binds tighter than |, so this reads viewModelChanged | (idBits == 32). idBits ==
            // 32 is titleId's changed flag, and both sides are always evaluated.
            boolean detailsInvalid = viewModelChanged | idBits == 32;
            Object rememberedDetails = composer.P();
            a0_2 empty = m_2.a;
            if (detailsInvalid || rememberedDetails == empty) {
                rememberedDetails = new EpisodeContentLambda(titleId, viewModel, null);
                composer.k0(rememberedDetails);
            }
            F4.e detailsProducer = (F4.e) rememberedDetails;
            composer.r(false);
            // detailsState starts at null and is driven by EpisodeContentLambda under the key
            // titleId, so a new titleId restarts the producer.
            g0_2 detailsState = G.d_2.U(null, titleKey, detailsProducer, composer, idBits | 6);
            TitleRef details = (TitleRef) detailsState.getValue();
            composer.a0(1930733100);
            boolean resultsInvalid = composer.g(detailsState) | composer.i(viewModel);
            Object rememberedResults = composer.P();
            if (resultsInvalid || rememberedResults == empty) {
                rememberedResults = new BuildFeed(detailsState, viewModel, null);
                composer.k0(rememberedResults);
            }
            F4.e resultsProducer = (F4.e) rememberedResults;
            composer.r(false);
            // Results are keyed on the details object itself. They stay null until details arrive
            // and are produced again only when details change; the summary text further down shows
            // a placeholder for that null.
            g0_2 resultsState = G.d_2.U(null, details, resultsProducer, composer, 6);
            Object[] noInputs = new Object[0];
            composer.a0(1930748394);
            Object rememberedInit = composer.P();
            if (rememberedInit == empty) {
                rememberedInit = new DefaultValueProvider(14);
                composer.k0(rememberedInit);
            }
            F4.a_2 initializer = (F4.a_2) rememberedInit;
            composer.r(false);
            g1_2 detailsHolder = detailsState;
            // savedState, focusRequester and resultsState are later handed together to both
            // StateUpdateAction and SearchGridContent, so the focus effect and the grid work on
            // the same objects.
            g0_2 savedState = (g0_2) l_2.I(noInputs, null, initializer, composer, 3072, 6);
            composer.a0(1930749990);
            Object rememberedFocus = composer.P();
            q_2 focusRequester = (q_2) (rememberedFocus == empty ? q0.u_2.a(composer) : rememberedFocus);
            composer.r(false);
            List results = (List) resultsState.getValue();
            composer.a0(1930751843);
            boolean focusInvalid = composer.g(resultsState) | composer.g(savedState);
            Object rememberedEffect = composer.P();
            if (focusInvalid || rememberedEffect == empty) {
                rememberedEffect = new StateUpdateAction(resultsState, savedState, focusRequester, null);
                composer.k0(rememberedEffect);
            }
            F4.e focusEffect = (F4.e) rememberedEffect;
            composer.r(false);
            // The effect is keyed on the current results list. It runs again each time a new list
            // arrives, including the first non-null one.
            G.d_2.e(focusEffect, composer, results);
            S.l_2 modifier = S.l_2.b;
            long background = ReminderColors.a;
            Q3.j_2 rectangle = o_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            S.o_2 rootModifier = androidx.compose.foundation.a_2.b(fillMaxSize, background, rectangle);
            // The root box stacks its children with S.b_2.p as the alignment; the details column
            // is its only child.
            I_2 boxPolicy = n_2.e(S.b_2.p, false);
            int rootHash = composer.P;
            s0 rootLocals = composer.n();
            S.o_2 rootMaterialized = S.a_2.d(composer, rootModifier);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            // Every layout node emitted here requires composer.a to be a G.e; otherwise G.d_2.L()
            // throws. validApplier is computed once and reused for the nested column, row and text
            // column.
            boolean validApplier = composer.a instanceof G.e;
            if (!validApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            // O_3 true means the node is being inserted, so nodeFactory creates it; otherwise n0
            // reuses the node in place. Each node then gets the same order: measure policy,
            // composition locals, compound hash when new or different, then modifier.
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            q0.e setMeasurePolicy = q0.f_2.e_2;
            G.d_2.d0(setMeasurePolicy, composer, boxPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, rootLocals);
            q0.e setHash = q0.f_2.f;
            g1_2 resultsHolder;
            // The compound hash is written only while inserting or when the stored value differs
            // from rootHash, so an unchanged recomposition skips that update.
            if (!composer.O_3) {
                Object currentHash = composer.P();
                resultsHolder = resultsState;
                if (!Intrinsics.areEqual(currentHash, rootHash)) {
                    W4.o_2.w(rootHash, composer, rootHash, setHash);
                }
            } else {
                resultsHolder = resultsState;
                W4.o_2.w(rootHash, composer, rootHash, setHash);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, rootMaterialized);
            composer.a0(-857922254);
            // detailsState is read again through detailsHolder. While it is null the group closes
            // at once and nothing but the background appears.
            TitleRef libraryEntry = (TitleRef) detailsHolder.getValue();
            if (libraryEntry == null) {
                composer.r(false);
            } else {
                S.o_2 paddingModifier = androidx.compose.foundation.layout.a_2.r(fillMaxSize, 0.0F, 36, 0.0F, 0.0F, 13);
                t.c_2 topArrangement = t.i_2.b;
                S.e startAlignment = S.b_2.B;
                t.v_2 columnPolicy = t_2.a(topArrangement, startAlignment, composer, 0);
                int columnHash = composer.P;
                s0 columnLocals = composer.n();
                S.o_2 columnMaterialized = S.a_2.d(composer, paddingModifier);
                if (!validApplier) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
                G.d_2.d0(setLocals, composer, columnLocals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.P(), columnHash)) {
                    W4.o_2.w(columnHash, composer, columnHash, setHash);
                }
                G.d_2.d0(setModifier, composer, columnMaterialized);
                // MovieUiKt.j serves as both the header row's side padding and the grid's
                // horizontal content padding, so the two stay aligned.
                float horizontalPadding = MovieUiKt.j;
                S.o_2 rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding, 0.0F, 2);
                H_2 rowPolicy = G_2.a(t.i_2.a, S.b_2.y, composer, 0);
                int rowHash = composer.P;
                s0 rowLocals = composer.n();
                S.o_2 rowMaterialized = S.a_2.d(composer, rowModifier);
                if (!validApplier) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
                G.d_2.d0(setLocals, composer, rowLocals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.P(), rowHash)) {
                    W4.o_2.w(rowHash, composer, rowHash, setHash);
                }
                G.d_2.d0(setModifier, composer, rowMaterialized);
                L_2 fitImage = o0.k_2.a;
                S.o_2 posterModifier = androidx.compose.foundation.a_2.b(a.a_2.n(androidx.compose.foundation.layout.a_2.u(modifier, 110),
                        y.f_2.a), ReminderColors.c, rectangle);
                // Poster from libraryEntry.b, with ReminderColors.c painted behind it and clipped
                // by the y.f_2.a shape, so the area shows before the image loads.
                h3.p_2.b(libraryEntry.b, null, posterModifier, null, fitImage, 0.0F, composer, 1572912, 4024);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 24));
                S.o_2 textColumnModifier = androidx.compose.foundation.layout.a_2.y(modifier, 820);
                t.v_2 textColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 0);
                int textColumnHash = composer.P;
                s0 textColumnLocals = composer.n();
                S.o_2 textColumnMaterialized = S.a_2.d(composer, textColumnModifier);
                if (!validApplier) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(setMeasurePolicy, composer, textColumnPolicy);
                G.d_2.d0(setLocals, composer, textColumnLocals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.P(), textColumnHash)) {
                    W4.o_2.w(textColumnHash, composer, textColumnHash, setHash);
                }
                G.d_2.d0(setModifier, composer, textColumnMaterialized);
                h1_2 typographyLocal = b0_2.a;
                z0.G_2 titleStyle = ((O2.a0_2) composer.l(typographyLocal)).e;
                long white = Z.t_2.c;
                Z_2.b(libraryEntry.a, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 384, 0, 65530);
                float rowSpacing = 6;
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, rowSpacing));
                String overview = libraryEntry.c;
                // The double negation cancels out. The overview is dropped when it is null and
                // also when O4.o_2.i0 returns true for it.
                if (overview == null || !!O4.o_2.i0(overview)) {
                    overview = null;
                }
                // The group is opened even when overview is null, so the slot layout is the same
                // whether or not the overview text is emitted.
                composer.a0(1735747936);
                if (overview != null) {
                    z0.G_2 overviewStyle = ((O2.a0_2) composer.l(typographyLocal)).l;
                    Z_2.b(overview, null, ReminderColors.e, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                            overviewStyle, composer, 384, 3120, 55290);
                }
                composer.r(false);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, rowSpacing));
                List resultList = (List) resultsHolder.getValue();
                String bsListSummaryText;
                // While the list is null the placeholder "Recherche…" is shown. Example: 1 result
                // gives "1 titre dans ton catalogue" and 3 give "3 titres dans ton catalogue". 0
                // gives "0 titre …", because the s is added only above 1.
                if (resultList == null || (bsListSummaryText = resultList.size() + " titre" + (resultList.size() > 1 ? "s" : "")
                        + " dans ton catalogue") == null) {
                    bsListSummaryText = "Recherche\u2026";
                }
                z0.G_2 summaryStyle = ((O2.a0_2) composer.l(typographyLocal)).n;
                Z_2.b(bsListSummaryText, null, ReminderColors.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        summaryStyle, composer, 384, 0, 65530);
                // Closes the text column and then the row, in reverse order of opening, so the
                // grid below is laid out under the header inside the outer column.
                composer.r(true);
                composer.r(true);
                float gridSpacing = 12;
                // The grid cell size is MovieUiKt.d plus the 12 used as horizontal spacing between
                // cells.
                v.a_2 gridCells = new v.a_2(MovieUiKt.d + gridSpacing);
                float verticalPadding = 16;
                t.D_2 contentPadding = new t.D_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                t.f_2 horizontalArrangement = new t.f_2(gridSpacing);
                t.f_2 verticalArrangement = new t.f_2(verticalPadding);
                composer.a0(-693247679);
                // (dirtyAll & 0x380) == 256 is onOpen's changed flag. So a new onOpen callback
                // rebuilds the grid content, as does a new resultsState or savedState object.
                boolean gridInvalid = composer.g(resultsHolder) | composer.g(savedState) | (dirtyAll & 0x380) == 256;
                Object rememberedGrid = composer.P();
                if (gridInvalid || rememberedGrid == empty) {
                    SearchGridContent gridContent = new SearchGridContent(resultsHolder, focusRequester, savedState, onOpen, 0);
                    composer.k0(gridContent);
                    rememberedGrid = gridContent;
                }
                F4.c_2 gridBuilder = (F4.c_2) rememberedGrid;
                composer.r(false);
                x_2.b(gridCells, null, null, contentPadding, false, verticalArrangement, horizontalArrangement, null, false,
                        gridBuilder, composer, 1772544);
                // Closes the outer column, the details group and finally the root box, matching
                // the opening order in reverse.
                composer.r(true);
                composer.r(false);
            }
            composer.r(true);
        }
        // v() ends the restart group. When it returns a scope, RecomposeBlock is stored with the
        // original arguments and the unmodified changed mask, so this screen can run again by
        // itself.
        y0_2 endRestartGroup = composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RecomposeBlock(viewModel, titleId, onOpen, changed, 0);
        }
    }

    /**
     * Builds the library screen from a map of item groups. A refresh coroutine fills groupsState
     * and errorState, and the groups are turned into an id index and an ordered list of candidate
     * groups. The selected item drives the artwork and an optional trailer. A non-null
     * menuItemState opens an action menu for one item.
     */
    public static final void LibraryScreen(MainViewModel viewModel, F4.e onOpen, G.s_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        composer.c0(260420564);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // This screen has two parameters: viewModel uses bits 0x6 and onOpen uses bits 0x30. The
        // skip test (dirtyAll & 0x13) == 18 holds when both carry their "same" bit (2 + 16) and
        // bit 0 is clear.
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.i(onOpen) ? 32 : 16) : dirty;
        if ((dirtyAll & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            Object rememberedScope = composer.P();
            a0_2 empty = m_2.a;
            // The remembered G.C_2 holder is created once and reused. Its p field is the owner
            // later handed to every menu action and to the remove handler.
            A_2 owner = ((G.C_2) (rememberedScope == empty ? W4.o_2.g(G.d_2.D(composer), composer) : rememberedScope)).p;
            composer.a0(865239705);
            Object remembered = composer.P();
            a0_2 policy = a0_2.u;
            if (remembered == empty) {
                // All nullable states here share policy a0_2.u. groupsState being null is what the
                // screen treats as still loading.
                remembered = G.d_2.R(b3.e.c, policy);
                composer.k0(remembered);
            }
            g0_2 groupsState = (g0_2) remembered;
            Object rememberedError = B2.c_2.g(composer, false, 865242803);
            if (rememberedError == empty) {
                rememberedError = G.d_2.R(null, policy);
                composer.k0(rememberedError);
            }
            g0_2 errorState = (g0_2) rememberedError;
            Object rememberedCounter = B2.c_2.g(composer, false, 865244746);
            if (rememberedCounter == empty) {
                // selector is an int state starting at 0 and is the first key of the refresh
                // effect, so any change to its value reruns CacheRefreshCoroutine. RefreshAction
                // and every StackFrame built below receive it.
                rememberedCounter = G.d_2.P(0);
                composer.k0(rememberedCounter);
            }
            l0_2 selector = (l0_2) rememberedCounter;
            Object rememberedMenu = B2.c_2.g(composer, false, 865246355);
            if (rememberedMenu == empty) {
                rememberedMenu = G.d_2.R(null, policy);
                composer.k0(rememberedMenu);
            }
            g0_2 menuItemState = (g0_2) rememberedMenu;
            composer.r(false);
            Object[] noInputs = new Object[0];
            composer.a0(865248970);
            Object rememberedFocusInit = composer.P();
            if (rememberedFocusInit == empty) {
                rememberedFocusInit = new DefaultValueProvider(25);
                composer.k0(rememberedFocusInit);
            }
            F4.a_2 focusInitializer = (F4.a_2) rememberedFocusInit;
            composer.r(false);
            // focusedIdState and focusRestoredState come from l_2.I with an empty input array,
            // using DefaultValueProvider 25 and 26 for their initial values. selectedItemState,
            // between them, is a plain remembered state.
            g0_2 focusedIdState = (g0_2) l_2.I(noInputs, null, focusInitializer, composer, 3072, 6);
            composer.a0(865250675);
            Object rememberedSelection = composer.P();
            if (rememberedSelection == empty) {
                rememberedSelection = G.d_2.R(null, policy);
                composer.k0(rememberedSelection);
            }
            g0_2 selectedItemState = (g0_2) rememberedSelection;
            composer.r(false);
            Object[] noInputs2 = new Object[0];
            composer.a0(865253474);
            Object rememberedFlagInit = composer.P();
            if (rememberedFlagInit == empty) {
                rememberedFlagInit = new DefaultValueProvider(26);
                composer.k0(rememberedFlagInit);
            }
            F4.a_2 flagInitializer = (F4.a_2) rememberedFlagInit;
            composer.r(false);
            g0_2 focusRestoredState = (g0_2) l_2.I(noInputs2, null, flagInitializer, composer, 3072, 6);
            long contentColor = ((Z.t_2) composer.l(ContentColorLocal.a)).a;
            // bsListSnapshot mirrors viewModel.r.s as a state holding a number, and its long value
            // becomes the second key of the refresh effect.
            g0_2 bsListSnapshot = G.d_2.y((U4.Z_2) viewModel.r.s, composer, 0);
            Integer integer = selector.j();
            Long syncVersion = ((Number) bsListSnapshot.getValue()).longValue();
            composer.a0(865262128);
            boolean refreshInvalid = composer.g(bsListSnapshot) | composer.i(viewModel);
            Object rememberedRefresh = composer.P();
            if (refreshInvalid || rememberedRefresh == empty) {
                rememberedRefresh = new CacheRefreshCoroutine(groupsState, selector, bsListSnapshot, viewModel, errorState, null);
                composer.k0(rememberedRefresh);
            }
            F4.e cacheRefreshCoroutine = (F4.e) rememberedRefresh;
            composer.r(false);
            // Keyed on both the selector value and syncVersion, so a change in either relaunches
            // CacheRefreshCoroutine. That coroutine is handed groupsState, selector, the snapshot,
            // viewModel and errorState.
            G.d_2.f(integer, syncVersion, cacheRefreshCoroutine, composer);
            Map groupsKey = (Map) groupsState.getValue();
            composer.a0(865274873);
            boolean indexChanged = composer.g(groupsKey);
            Object rememberedIndex = composer.P();
            // The index is rebuilt only when the groups map object changes. A null map counts as
            // the empty map t4.v_2.p and gives an empty index.
            if (indexChanged || rememberedIndex == empty) {
                Map bsListIndexOrNull = (Map) groupsState.getValue();
                ArrayList allItems = t4.o_2.W((Iterable) (bsListIndexOrNull == null ? t4.v_2.p : bsListIndexOrNull).values());
                int mapCapacity = z_2.L(t4.o_2.V(allItems, 10));
                // The LinkedHashMap capacity never goes below 16, whatever z_2.L returns for a
                // short list.
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                Map indexByKey = new LinkedHashMap<>(capacity);
                // Keys come from each item's TitleItem.a. If two groups hold items with the same
                // key, the later put replaces the value but the key keeps its first position, as
                // LinkedHashMap does.
                for (Object item : allItems) {
                    indexByKey.put(((BsItem) item).a.a, item);
                }
                composer.k0(indexByKey);
                rememberedIndex = indexByKey;
            }
            Map itemsById = (Map) rememberedIndex;
            composer.r(false);
            Map bsList = (Map) groupsState.getValue();
            composer.a0(865278113);
            boolean candidatesChanged = composer.g(bsList);
            Object rememberedCandidates = composer.P();
            if (candidatesChanged || rememberedCandidates == empty) {
                z4.a_2 entries = SyncStatus.w;
                ArrayList candidateList = new ArrayList<>();
                rememberedCandidates = candidateList;
                entries.getClass();
                // The loop walks SyncStatus.w in its own order, so the candidates follow that
                // order and not the map's iteration order.
                G4.b_2 entryIterator = new G4.b_2(entries, 7);
                while (entryIterator.hasNext()) {
                    SyncStatus status = (SyncStatus) entryIterator.next();
                    Map groups = (Map) groupsState.getValue();
                    s4.k_2 keyValuePair;
                    if (groups != null) {
                        Collection mapGroup = (List) groups.get(status);
                        if (mapGroup != null) {
                            // The double negation leaves a plain isEmpty test. Empty groups are
                            // dropped, as are statuses missing from the map, so candidates never
                            // holds an empty list.
                            if (!!mapGroup.isEmpty()) {
                                mapGroup = null;
                            }
                            if (mapGroup != null) {
                                keyValuePair = new s4.k_2(status, mapGroup);
                            } else {
                                keyValuePair = null;
                            }
                        } else {
                            keyValuePair = null;
                        }
                    } else {
                        keyValuePair = null;
                    }
                    if (keyValuePair != null) {
                        candidateList.add(keyValuePair);
                    }
                }
                composer.k0(rememberedCandidates);
            }
            List candidates = (List) rememberedCandidates;
            composer.r(false);
            String focusedId = (String) focusedIdState.getValue();
            // With no saved focus and focusRestoredState false, an id is taken from candidates by
            // applying t4.m_2.i0 to the group list and then to that group's item list. Any null in
            // that chain leaves focusedId null. Only the local variable is set; focusedIdState is
            // not written here.
            if (focusedId == null) {
                s4.k_2 firstGroup;
                List firstItems;
                BsItem firstItem;
                TitleItem firstTitle;
                if (!(Boolean) focusRestoredState.getValue() && (firstGroup = (s4.k_2) t4.m_2.i0(candidates)) != null
                        && (firstItems = (List) firstGroup.q) != null
                        && (firstItem = (BsItem) t4.m_2.i0(firstItems)) != null && (firstTitle = firstItem.a) != null) {
                    focusedId = firstTitle.a;
                } else {
                    focusedId = null;
                }
            }
            BsItem selectedItem = (BsItem) selectedItemState.getValue();
            TitleItem selectedTitle;
            String selectedId;
            // selectedId is null when nothing is selected or the selected item has no title. That
            // null still keys the artwork producer.
            if (selectedItem != null && (selectedTitle = selectedItem.a) != null) {
                selectedId = selectedTitle.a;
            } else {
                selectedId = null;
            }
            composer.a0(865293465);
            boolean selectionInvalid = composer.i(viewModel);
            Object rememberedArtwork = composer.P();
            if (selectionInvalid || rememberedArtwork == empty) {
                rememberedArtwork = new SelectionCoroutine(selectedItemState, viewModel, null);
                composer.k0(rememberedArtwork);
            }
            F4.e artworkProducer = (F4.e) rememberedArtwork;
            composer.r(false);
            // artworkState starts at null and restarts with every new selectedId. The backdrop,
            // trailer key, logo, hero overview and title fallback below all read it.
            g1_2 artworkState = G.d_2.U(null, selectedId, artworkProducer, composer, 6);
            S.l_2 fullModifier = S.l_2.b;
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            S.o_2 rootWithBackground = androidx.compose.foundation.a_2.b(fillMaxSize, ReminderColors.a, o_2.a);
            I_2 boxPolicy = n_2.e(S.b_2.p, false);
            int rootHash = composer.P;
            s0 rootLocals = composer.n();
            S.o_2 rootMaterialized = S.a_2.d(composer, rootWithBackground);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            q0.e setMeasurePolicy = q0.f_2.e_2;
            G.d_2.d0(setMeasurePolicy, composer, boxPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, rootLocals);
            q0.e setHash = q0.f_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), rootHash)) {
                W4.o_2.w(rootHash, composer, rootHash, setHash);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, rootMaterialized);
            ArtworkInfo backdropArtwork = (ArtworkInfo) artworkState.getValue();
            MovieUiKt.b(backdropArtwork != null ? backdropArtwork.b : null, fillMaxSize, composer, 48);
            ArtworkInfo trailerArtwork = (ArtworkInfo) artworkState.getValue();
            String trailerKey;
            // A trailer key is used only when the artwork has one and viewModel.j.w().t is true.
            // Otherwise trailerKey is null, which still counts as a key for the lookup effect.
            if (trailerArtwork == null || (trailerKey = trailerArtwork.i) == null || !viewModel.j.w().t) {
                trailerKey = null;
            }
            composer.a0(534132125);
            Object rememberedTrailer = composer.P();
            if (rememberedTrailer == empty) {
                rememberedTrailer = G.d_2.R(null, policy);
                composer.k0(rememberedTrailer);
            }
            g0_2 trailerState = (g0_2) rememberedTrailer;
            Object rememberedTrailerInfo = B2.c_2.g(composer, false, 534135741);
            if (rememberedTrailerInfo == empty) {
                rememberedTrailerInfo = G.d_2.R(null, policy);
                composer.k0(rememberedTrailerInfo);
            }
            g0_2 trailerInfoState = (g0_2) rememberedTrailerInfo;
            composer.r(false);
            composer.a0(534139749);
            boolean lookupInvalid = composer.g(trailerKey) | composer.i(viewModel);
            Object rememberedLookup = composer.P();
            if (lookupInvalid || rememberedLookup == empty) {
                DelayedLookupCoroutine lookup = new DelayedLookupCoroutine(trailerKey, viewModel, trailerState, trailerInfoState, null);
                composer.k0(lookup);
                rememberedLookup = lookup;
            }
            F4.e delayedLookupCoroutine = (F4.e) rememberedLookup;
            composer.r(false);
            // The lookup effect reruns whenever trailerKey changes, including a change to null.
            // DelayedLookupCoroutine receives both trailer states to work with.
            G.d_2.e(delayedLookupCoroutine, composer, trailerKey);
            // The trailer panel is visible only while trailerState holds a value, and its content
            // comes from PinSettingItem with trailerInfoState and viewModel.
            androidx.compose.animation.a_2.b((Trailer) trailerState.getValue() != null, null, J_2.b,
                    E.c(n.c_2.l(700, 0, null, 6), 2), null,
                    O.c_2.c(-1861182666, composer, new PinSettingItem(trailerInfoState, viewModel)), composer, 199680, 18);
            t.c_2 topArrangement = t.i_2.b;
            S.e startAlignment = S.b_2.B;
            t.v_2 outerColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 0);
            int outerColumnHash = composer.P;
            s0 outerColumnLocals = composer.n();
            S.o_2 outerColumnMaterialized = S.a_2.d(composer, fillMaxSize);
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, outerColumnPolicy);
            G.d_2.d0(setLocals, composer, outerColumnLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), outerColumnHash)) {
                W4.o_2.w(outerColumnHash, composer, outerColumnHash, setHash);
            }
            G.d_2.d0(setModifier, composer, outerColumnMaterialized);
            // The header column uses MovieUiKt.j as its side padding, matching the screen's other
            // horizontal inset, with 250 and 760 passed on as further size limits.
            S.o_2 heightModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.a_2.r(fullModifier, MovieUiKt.j, 32, 48, 0.0F, 8), 250), 760);
            t.v_2 headerColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 0);
            int headerColumnHash = composer.P;
            s0 headerColumnLocals = composer.n();
            S.o_2 headerColumnMaterialized = S.a_2.d(composer, heightModifier);
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, headerColumnPolicy);
            G.d_2.d0(setLocals, composer, headerColumnLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), headerColumnHash)) {
                W4.o_2.w(headerColumnHash, composer, headerColumnHash, setHash);
            }
            G.d_2.d0(setModifier, composer, headerColumnMaterialized);
            S.f_2 centerVertically = S.b_2.z;
            // The header row centres its children vertically with S.b_2.z, so the title, badge,
            // summary and reload button share one centre line.
            H_2 headerRowPolicy = G_2.a(t.i_2.a, centerVertically, composer, 48);
            int headerRowHash = composer.P;
            s0 headerRowLocals = composer.n();
            S.o_2 headerRowMaterialized = S.a_2.d(composer, fullModifier);
            if (!(composer.a instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, headerRowPolicy);
            G.d_2.d0(setLocals, composer, headerRowLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.P(), headerRowHash)) {
                W4.o_2.w(headerRowHash, composer, headerRowHash, setHash);
            }
            G.d_2.d0(setModifier, composer, headerRowMaterialized);
            h1_2 typographyLocal = b0_2.a;
            Z_2.b("MA LISTE", null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((O2.a0_2) composer.l(typographyLocal)).m, composer, 6, 0, 65530);
            float spacing = 12;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(fullModifier, spacing));
            z0.G_2 badgeStyle = ((O2.a0_2) composer.l(typographyLocal)).o;
            long white = Z.t_2.c;
            Z_2.b("TorriVel",
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(fullModifier, o_2.c(858483888),
                    y.f_2.a(4)), 8, 2), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                    composer, 390, 0, 65528);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(fullModifier, spacing));
            Map summaryGroups = (Map) groupsState.getValue();
            composer.a0(630932220);
            if (summaryGroups != null) {
                List resumeList = (List) summaryGroups.get(SyncStatus.RESUME);
                List emptyList = t4.u_2.p;
                int resumeCount = (resumeList == null ? emptyList : resumeList).size();
                List startList = (List) summaryGroups.get(SyncStatus.START);
                // Missing groups count as the empty list t4.u_2.p. Example: RESUME 2, START 3 and
                // MOVIES 4 give "5 séries à suivre · 4 films à voir". The whole summary is skipped
                // while groups are null.
                int totalCount = (startList == null ? emptyList : startList).size() + resumeCount;
                List movieList = (List) summaryGroups.get(SyncStatus.MOVIES);
                String bsSummary = totalCount + " s\u00e9ries \u00e0 suivre \u00b7 " + (movieList != null ? movieList : emptyList).size()
                        + " films \u00e0 voir";
                z0.G_2 small = ((O2.a0_2) composer.l(typographyLocal)).n;
                Z_2.b(bsSummary, null, ReminderColors.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, small,
                        composer, 0, 0, 65530);
            }
            composer.r(false);
            composer.a0(630949099);
            l0_2 refreshCounter;
            // The reload button appears once groups have loaded or an error is set, so it is
            // hidden during a first load that has no error yet. refreshCounter ends up as selector
            // on every path.
            if ((Map) groupsState.getValue() == null && (String) errorState.getValue() == null) {
                refreshCounter = selector;
            } else {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(fullModifier, 16));
                composer.a0(630953137);
                Object reloadHandlerValue = composer.P();
                if (reloadHandlerValue == empty) {
                    // RefreshAction is created once with no change check, since the selector state
                    // object is remembered and never replaced.
                    reloadHandlerValue = new RefreshAction(refreshCounter = selector, 9);
                    composer.k0(reloadHandlerValue);
                } else {
                    refreshCounter = selector;
                }
                F4.a_2 reloadHandler = (F4.a_2) reloadHandlerValue;
                composer.r(false);
                MovieUiKt.g("\u27f3", reloadHandler, null, false, composer, 54, 12);
            }
            composer.r(false);
            composer.r(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(fullModifier, 20));
            BsItem heroItem = (BsItem) selectedItemState.getValue();
            // Body priority: the error text comes first, then the loading text while groups are
            // null, then the empty message when no candidate group remains, then the hero for a
            // selected item. With none of these an empty group keeps the slot layout stable.
            if ((String) errorState.getValue() != null) {
                composer.a0(-1389026322);
                String errorValue = (String) errorState.getValue();
                Intrinsics.checkNotNull(errorValue);
                Z_2.b(errorValue, null, o_2.e(4294929259L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 384, 0, 131066);
                composer.r(false);
            } else if ((Map) groupsState.getValue() == null) {
                composer.a0(-1389023819);
                Z_2.b("Chargement de ton compte TorriVel\u2026", null, ReminderColors.e, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                composer.u();
            } else if (candidates.isEmpty()) {
                composer.a0(-1389019922);
                Z_2.b("Rien \u00e0 suivre pour l'instant.", null, ReminderColors.e, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131066);
                composer.u();
            } else if (heroItem != null) {
                composer.a0(-1389015008);
                ArtworkInfo logoArtwork = (ArtworkInfo) artworkState.getValue();
                // The logo image replaces the title text only when the artwork has a non-null a.
                // Inside the branch, checkNotNull on posterState cannot fail, because the
                // condition already proved it.
                if ((logoArtwork != null ? logoArtwork.a : null) != null) {
                    composer.a0(-109782552);
                    ArtworkInfo posterState = (ArtworkInfo) artworkState.getValue();
                    Intrinsics.checkNotNull(posterState);
                    String logoUrl = posterState.a;
                    String heroTitle = heroItem.d().d();
                    S.g_2 logoAlignment = S.b_2.s;
                    h3.p_2.b(logoUrl, heroTitle,
                            androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.j(fullModifier, 64),
                            0.6F), logoAlignment, null, 0.0F, composer, 196992, 4056);
                    composer.u();
                } else {
                    composer.a0(-109475714);
                    String titleText = heroItem.d().d();
                    z0.G_2 titleStyle = ((O2.a0_2) composer.l(typographyLocal)).c;
                    Z_2.b(titleText, null, o_2.u(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle,
                            composer, 384, 3072, 57338);
                    composer.u();
                }
                float heroSpacing = 10;
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(fullModifier, heroSpacing));
                // heroItem.a() is drawn in o_2.u() when heroItem.b is true and in
                // ReminderColors.a() otherwise. It carries the same M_2 shadow as the overview
                // below.
                Z_2.b(heroItem.a(), null, heroItem.b ? o_2.u() : ReminderColors.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        z0.G_2.a(((O2.a0_2) composer.l(typographyLocal)).i, 0L, null, null, 0L,
                        new M_2(o_2.e(3422552064L), S2.A_2.l(0.0F, 2.0F), 8.0F), 0L, null, 16769023), composer, 0, 0, 65530);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(fullModifier, heroSpacing));
                ArtworkInfo overviewArtwork = (ArtworkInfo) artworkState.getValue();
                String overview;
                if (overviewArtwork != null) {
                    overview = overviewArtwork.d;
                } else {
                    overview = null;
                }
                if (overview != null) {
                    Z_2.b(overview, null, ReminderColors.d, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                            z0.G_2.a(((O2.a0_2) composer.l(typographyLocal)).k, 0L, null, null, 0L,
                            new M_2(o_2.e(3422552064L), S2.A_2.l(0.0F, 2.0F), 8.0F), 0L, null, 16769023), composer, 0, 3120,
                            55290);
                }
                composer.u();
            } else {
                composer.a0(-108242596);
                composer.u();
            }
            composer.t();
            L0.b_2 density = (L0.b_2) composer.l(j0_2.f);
            composer.a0(-468622835);
            boolean densityChanged = composer.g(density);
            Object offsetValue = composer.P();
            if (densityChanged || offsetValue == empty) {
                // 40 is converted through density.y, and the calculator is rebuilt only when the
                // density object changes, so its pixel value follows the current density.
                float offsetPx = density.y(40);
                offsetValue = new OffsetDeltaCalculator(offsetPx);
                composer.k0(offsetValue);
            }
            OffsetDeltaCalculator shelfOffsetDelta = (OffsetDeltaCalculator) offsetValue;
            composer.u();
            // Composes CatalogContent under the value that q.g_2.a.a builds from shelfOffsetDelta.
            // CatalogContent is handed the candidate groups, the id index, focus, focus-restored,
            // menu and selection states, onOpen and the fallback focusedId.
            G.d_2.a(q.g_2.a.a(shelfOffsetDelta), O.c_2.c(1972696472, composer, new CatalogContent(candidates, itemsById,
                    focusedIdState, onOpen, focusedId, focusRestoredState, menuItemState, selectedItemState)), composer, 56);
            composer.t();
            BsItem actionShow = (BsItem) menuItemState.getValue();
            composer.a0(534335596);
            if (actionShow != null) {
                // The note about the IPTV catalogue is added to the title exactly when
                // actionShow.b is false. In that same case the open entry below is left out.
                String menuTitle = actionShow.d().d() + (!actionShow.b ? "\nPas dans ton catalogue IPTV" : "");
                composer.a0(534340858);
                u4.b_2 menuActions = android.support.v4.media.session.b_2.r();
                composer.a0(534340320);
                if (actionShow.b) {
                    composer.a0(-1388900974);
                    // (dirtyAll & 0x70) == 32 is onOpen's changed flag in this screen's
                    // two-parameter mask, so a new onOpen rebuilds ActionDispatcher.
                    boolean openChanged = (dirtyAll & 0x70) == 32;
                    boolean openInvalid = composer.g(actionShow) | openChanged;
                    Object openValue = composer.P();
                    if (openInvalid || openValue == empty) {
                        openValue = new ActionDispatcher(onOpen, 12, actionShow);
                        composer.k0(openValue);
                    }
                    F4.a_2 openHandler = (F4.a_2) openValue;
                    composer.u();
                    menuActions.add(s4.a_2.f("Voir la fiche", openHandler));
                }
                composer.u();
                // Exactly one marking branch runs. If d is true, it offers the next-episode entry
                // (when c() is non-null) plus mark-all; else if e() is true, it offers unmark;
                // otherwise mark-as-watched. DispatchCoroutine modes 0, 1 and 2 tell these apart.
                if (actionShow.d) {
                    composer.a0(-105821434);
                    Number nextEpisodeId = actionShow.c();
                    composer.a0(-1388885969);
                    if (nextEpisodeId != null) {
                        int episodeId = nextEpisodeId.intValue();
                        String episodeName = actionShow.b();
                        // Example: a null episode name gives "✓  Prochain épisode vu", and a named
                        // episode gives its name followed by " vu".
                        String episodeLabel = "\u2713  " + (episodeName == null ? "Prochain \u00e9pisode" : episodeName) + " vu";
                        composer.a0(631101676);
                        // ValueFetcher is rebuilt when viewModel or episodeId changes, so the
                        // handler always targets the currently offered next episode.
                        boolean episodeInvalid = composer.i(viewModel) | composer.e(episodeId);
                        Object episodeValue = composer.P();
                        if (episodeInvalid || episodeValue == empty) {
                            episodeValue = new ValueFetcher(viewModel, episodeId, null, 1);
                            composer.k0(episodeValue);
                        }
                        F4.c_2 episodeHandler = (F4.c_2) episodeValue;
                        composer.u();
                        addMenuItem(menuActions, owner, errorState, refreshCounter, episodeLabel, episodeHandler);
                    }
                    composer.u();
                    composer.a0(-1388879870);
                    boolean watchedInvalid = composer.i(viewModel) | composer.g(actionShow);
                    Object watchedValue = composer.P();
                    if (watchedInvalid || watchedValue == empty) {
                        watchedValue = new DispatchCoroutine(viewModel, actionShow, null, 0);
                        composer.k0(watchedValue);
                    }
                    F4.c_2 watchedHandler = (F4.c_2) watchedValue;
                    composer.u();
                    addMenuItem(menuActions, owner, errorState, refreshCounter,
                            "\u2713  Tout marquer comme vu (jusqu'au dernier \u00e9pisode)", watchedHandler);
                    composer.u();
                } else if (actionShow.e()) {
                    composer.a0(-105405197);
                    composer.a0(-1388871837);
                    boolean unwatchedInvalid = composer.i(viewModel) | composer.g(actionShow);
                    Object unwatchedValue = composer.P();
                    if (unwatchedInvalid || unwatchedValue == empty) {
                        unwatchedValue = new DispatchCoroutine(viewModel, actionShow, null, 1);
                        composer.k0(unwatchedValue);
                    }
                    F4.c_2 unwatchedHandler = (F4.c_2) unwatchedValue;
                    composer.u();
                    addMenuItem(menuActions, owner, errorState, refreshCounter, "Marquer comme non vu", unwatchedHandler);
                    composer.u();
                } else {
                    composer.a0(-105231690);
                    composer.a0(-1388866271);
                    boolean markInvalid = composer.i(viewModel) | composer.g(actionShow);
                    Object markValue = composer.P();
                    if (markInvalid || markValue == empty) {
                        markValue = new DispatchCoroutine(viewModel, actionShow, null, 2);
                        composer.k0(markValue);
                    }
                    F4.c_2 markHandler = (F4.c_2) markValue;
                    composer.u();
                    addMenuItem(menuActions, owner, errorState, refreshCounter, "\u2713  Marquer comme vu", markHandler);
                    composer.u();
                }
                composer.a0(-1388860814);
                boolean removeInvalid = composer.i(owner) | composer.g(actionShow) | composer.i(viewModel);
                Object removeValue = composer.P();
                if (removeInvalid || removeValue == empty) {
                    // The remove entry is built directly as a StackFrame in mode 5 instead of
                    // going through addMenuItem. It captures the owner, actionShow, viewModel and
                    // refreshCounter, but not errorState.
                    StackFrame removeFrame = new StackFrame(owner, actionShow, viewModel, refreshCounter, 5);
                    composer.k0(removeFrame);
                    removeValue = removeFrame;
                }
                F4.a_2 removeHandler = (F4.a_2) removeValue;
                composer.u();
                menuActions.add(s4.a_2.f("Retirer de TorriVel", removeHandler));
                composer.a0(-1388851288);
                Object closeValue = composer.P();
                if (closeValue == empty) {
                    closeValue = new DefaultValueProvider(27);
                    composer.k0(closeValue);
                }
                F4.a_2 closeHandler = (F4.a_2) closeValue;
                composer.u();
                menuActions.add(s4.a_2.f("Fermer", closeHandler));
                // Entries are appended in order, so Fermer is always last and the remove entry
                // comes just before it.
                u4.b_2 menuItems = android.support.v4.media.session.b_2.h(menuActions);
                composer.u();
                composer.a0(-468515178);
                Object dismissValue = composer.P();
                if (dismissValue == empty) {
                    // StateSetter over menuItemState is created once, since the state object never
                    // changes; it is handed to MovieUiKt.d as the dismiss handler.
                    dismissValue = new StateSetter(menuItemState, 25);
                    composer.k0(dismissValue);
                }
                F4.a_2 dismissHandler = (F4.a_2) dismissValue;
                composer.u();
                MovieUiKt.d(menuTitle, menuItems, dismissHandler, composer, 384);
            }
            composer.u();
            composer.t();
        }
        y0_2 endRestartGroup = composer.v();
        if (endRestartGroup != null) {
            // Unlike SearchScreen, which assigns d, this stores ScreenContentLambda through
            // f(...). Both keep the original arguments and changed mask for a later rerun.
            endRestartGroup.f(new ScreenContentLambda(viewModel, onOpen, changed, 0));
        }
    }

    /**
     * Pairs label with a StackFrame in mode 6 that holds scope, the action, errorState and
     * refreshCounter, so every entry added here runs its action through the same wrapper. Entries
     * are appended, so call order is menu order.
     */
    public static final void addMenuItem(u4.b_2 menuActions, A_2 scope, g0_2 errorState, l0_2 refreshCounter, String label,
            F4.c_2 action) {
        StackFrame frame = new StackFrame(scope, action, errorState, refreshCounter, 6);
        menuActions.add(new s4.k_2(label, frame));
    }

    public static T4.e createChannel(int capacity, int defaultsMask, T4.a_2 onBufferOverflow) {
        // defaultsMask stands in for default arguments. Bit 1 forces capacity 0 and bit 2 forces
        // SUSPEND, whatever was passed.
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        int overflowDefault = defaultsMask & 2;
        T4.a_2 suspend = T4.a_2.SUSPEND;
        if (overflowDefault != 0) {
            onBufferOverflow = suspend;
        }
        T4.e channel;
        // Capacity -2 uses T4.h_2.b as the buffer with SUSPEND, and -1 becomes a one-slot
        // DROP_OLDEST channel. 0 and Integer.MAX_VALUE get their own T4.e sizes, and any other
        // value is used as given. Example: (5, 0, DROP_OLDEST) gives T4.o_2(5, DROP_OLDEST), while
        // (0, 0, DROP_OLDEST) gives T4.o_2(1, DROP_OLDEST).
        if (capacity != -2) {
            if (capacity != -1) {
                channel = capacity != 0
                        ? capacity != Integer.MAX_VALUE ? onBufferOverflow == suspend ? new T4.e(capacity, null)
                        : new T4.o_2(capacity, onBufferOverflow, null)
                        : new T4.e(Integer.MAX_VALUE, null)
                        : onBufferOverflow == suspend ? new T4.e(0, null) : new T4.o_2(1, onBufferOverflow, null);
            } else {
                // Capacity -1 with any policy other than SUSPEND is rejected with
                // IllegalArgumentException before any channel is made.
                if (onBufferOverflow != suspend) {
                    String message = "CONFLATED capacity cannot be used with non-default onBufferOverflow".toString();
                    throw new IllegalArgumentException(message);
                }
                T4.a_2 dropOldest = T4.a_2.DROP_OLDEST;
                channel = new T4.o_2(1, dropOldest, null);
            }
        } else if (onBufferOverflow == suspend) {
            Object bufferedMarker = T4.e.r;
            T4.i_2.l.getClass();
            int defaultBuffer = T4.h_2.b;
            channel = new T4.e(defaultBuffer, null);
        } else {
            channel = new T4.o_2(1, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * Falls back to l2.c_2(5) in three cases: no ConnectivityManager is available,
     * ACCESS_NETWORK_STATE is not granted, or building b3.k_2 throws.
     */
    public static final p3.e createNetworkMonitor(Context context, u3.o_2 listener) {
        ConnectivityManager manager = T0.b_2.b(context, ConnectivityManager.class);
        // The two permission names passed to TextUtils.equals differ, so that test is false on
        // every SDK level and the result always comes from context.checkPermission for this
        // process. 0 is PackageManager.PERMISSION_GRANTED.
        if (manager != null && (Build.VERSION.SDK_INT < 33
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_NETWORK_STATE")
                ? S0.c_2.a(new S0.d_2(context).a) ? 0 : -1
                : context.checkPermission("android.permission.ACCESS_NETWORK_STATE", android.os.Process.myPid(),
                android.os.Process.myUid())) == 0) {
            p3.e result;
            try {
                result = new b3.k_2(manager, listener);
            } catch (Exception e) {
                result = new l2.c_2(5);
            }
            return result;
        }
        return new l2.c_2(5);
    }

    /**
     * Gets layoutNode's position for alignmentLine through its child. A value already stored in
     * s0().m() wins; otherwise the child's n0 value is used plus an offset from child.u0().
     * Integer.MIN_VALUE means no position.
     */
    public static final int calculateAlignmentLine(q0.L_2 layoutNode, o0.p_2 alignmentLine) {
        q0.L_2 child = layoutNode.o0();
        if (child == null) {
            throwIllegalState("Child of " + layoutNode + " cannot be null when calculating alignment line");
            throw null;
        }
        // A key that is present with a null value still returns Integer.MIN_VALUE, and the child
        // is not asked.
        boolean containsKey = layoutNode.s0().m().containsKey(alignmentLine);
        int position = Integer.MIN_VALUE;
        if (containsKey) {
            Integer cached = (Integer) layoutNode.s0().m().get(alignmentLine);
            if (cached != null) {
                position = cached;
            }
        } else {
            int childPosition = child.n0(alignmentLine);
            if (childPosition != Integer.MIN_VALUE) {
                // w0() runs with child.v and layoutNode.w set to true, and both are cleared
                // straight after, so the flags are true only during that call.
                child.v = true;
                layoutNode.w = true;
                layoutNode.w0();
                child.v = false;
                layoutNode.w = false;
                // alignmentLine is declared as o0.p_2, so for any non-null line the instanceof
                // test holds and the low 32 bits of child.u0() are added. Example: a childPosition
                // of 30 with 12 in the low half returns 42.
                position = childPosition + (int) (alignmentLine instanceof o0.p_2 ? child.u0() & 0xffffffffL : child.u0() >> 32);
            }
        }
        return position;
    }

    public static final long mergeRange(U_2 state, Y.d_2 rangeStart, Y.d_2 rangeEnd, int granularity) {
        long startOffset = computeTextOffset(state, rangeStart, granularity);
        long range;
        // Returns F.b as soon as the start rect yields no offset, so the second computeTextOffset
        // call happens only when the first one succeeds.
        if (F.b(startOffset)) {
            range = F.b;
        } else {
            long endOffset = computeTextOffset(state, rangeEnd, granularity);
            if (F.b(endOffset)) {
                range = F.b;
            } else {
                // The start is the smaller of both high halves and the end the larger of both low
                // halves, so the result covers both rects in either order.
                int start = (int) (startOffset >> 32);
                int min = Math.min(start, (int) (endOffset >> 32));
                int end = (int) (endOffset & 0xffffffffL);
                // Example: start halves (3, 7) and end halves (5, 12) give min(3, 5) = 3 and
                // max(7, 12) = 12, which go to u4.c_2.a as (3, 12).
                range = u4.c_2.a(min, Math.max((int) (startOffset & 0xffffffffL), end));
            }
        }
        return range;
    }

    /**
     * At either of the two positions h(line) and d(line, false), the test compares layout.i and
     * layout.a at offset. Elsewhere it compares layout.a at offset and at offset - 1, so offset -
     * 1 is read only strictly between those two positions.
     */
    public static final boolean isBoundary(z0.D_2 layout, int offset) {
        int line = layout.e(offset);
        return offset != layout.h(line) && offset != layout.d(line, false)
                ? layout.a(offset) != layout.a(offset - 1)
                : layout.i(offset) != layout.a(offset);
    }

    /**
     * builder must be a u4.h_2; any other Set fails the cast with ClassCastException. After
     * backing.b() runs, a backing count x of zero or less returns the shared u4.h_2.q instead of
     * the builder.
     */
    public static u4.h_2 buildSet(Set builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        u4.h_2 setBuilder = (u4.h_2) builder;
        u4.f_2 backing = setBuilder.p;
        backing.b();
        return backing.x <= 0 ? u4.h_2.q : setBuilder;
    }

    /**
     * Rejects the enqueue when the rows counted by the workspec query plus this continuation's
     * work items with content URI triggers would exceed configuration.i. A continuation with no
     * such items returns before the database is touched.
     */
    public static final void checkContentUriTriggerLimit(WorkDatabase workDatabase, S2.a_2 configuration,
            T2.m_2 continuation) {
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        ArrayList continuations = t4.n_2.S(new T2.m_2[]{continuation});
        int enqueuedCount = 0;
        int newCount = 0;
        while (!continuations.isEmpty()) {
            // Each pass reads the continuation that t4.s_2.b0 yields and counts its work items
            // whose b.j.h collection is non-empty. The loop runs until continuations is empty.
            List work = ((T2.m_2) t4.s_2.b0(continuations)).i;
            Intrinsics.checkNotNullExpressionValue(work, "current.work");
            int count;
            if (work.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = work.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    // ++count < 0 detects int wraparound, and it is evaluated only for items that
                    // actually have triggers.
                    if (!((Collection) ((B_2) iterator.next()).b.j.h).isEmpty() && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            newCount += count;
        }
        // No new trigger workers means the limit cannot be exceeded by this call, so the query is
        // skipped.
        if (newCount == 0) {
            return;
        }
        b3.n_2 workSpecDao = workDatabase.v();
        workSpecDao.getClass();
        E2.z_2 query = E2.z_2.a(0,
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
        s_2 database = workSpecDao.a;
        database.b();
        Cursor cursor = I4.a_2.G(database, query);
        try {
            // An empty cursor leaves enqueuedCount at 0, so only the new items are compared with
            // the limit.
            if (cursor.moveToFirst()) {
                enqueuedCount = cursor.getInt(0);
            }
        } finally {
            // Closing the cursor and calling query.b() happen in finally, so both run even when
            // moving or reading the cursor throws.
            cursor.close();
            query.b();
        }
        int limit = configuration.i;
        // Example: with a limit of 8 and 6 already enqueued, 2 new trigger workers are accepted
        // (8), while 3 are rejected (9).
        if (enqueuedCount + newCount > limit) {
            throw new IllegalArgumentException(B2.c_2.l(q0.u_2.e("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                    ";\nalready enqueued count: ", limit, ";\ncurrent enqueue operation count: ", enqueuedCount), newCount,
                    ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
        }
    }

    public static final void checkScrollConstraints(long constraints, N_2 orientation) {
        // Any orientation other than N_2.Vertical is checked as horizontal. Integer.MAX_VALUE from
        // L0.a_2.g or L0.a_2.h marks an unbounded maximum, and measuring with it throws at once.
        if (orientation == N_2.Vertical) {
            if (L0.a_2.g(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                        .toString());
            }
        } else if (L0.a_2.h(constraints) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    .toString());
        }
    }

    /**
     * Streams the A5.p_2 nodes that b3.e.F yields from root, keeps those the C5.f_2 filter
     * accepts, and collects them into a C5.e supplied by A5.q_2(3). The two branches differ only
     * in the mode given to C5.f_2: 1 when evaluator.f() is true, 0 otherwise.
     */
    public static C5.e filterDescendants(C5.p_2 evaluator, A5.p_2 root) {
        Stream stream;
        if (evaluator.f()) {
            evaluator.e();
            root.getClass();
            stream = b3.e.F(root, A5.p_2.class).filter(new C5.f_2(evaluator, root, 1));
        } else {
            evaluator.e();
            root.getClass();
            stream = b3.e.F(root, A5.p_2.class).filter(new C5.f_2(evaluator, root, 0));
        }
        C5.e result = (C5.e) stream.collect(Collectors.toCollection(new A5.q_2(3)));
        // evaluator.e() runs once before the stream is built and once after collection finishes,
        // on both branches.
        evaluator.e();
        return result;
    }

    public static int computeScrollExtent(V_2 state, D2.z_2 orientation, View startChild, View endChild,
            K_2 layoutManager, boolean smoothScrollbar) {
        // All three scrollbar helpers return 0 unless layoutManager.u() and state.b() are non-zero
        // and both edge views are present.
        if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                // Without smoothing, the extent is the number of positions spanned, counted
                // inclusively. Example: positions 4 and 9 give 6.
                return Math.abs(K_2.C(startChild) - K_2.C(endChild)) + 1;
            }
            int extend = orientation.b(endChild) - orientation.e(startChild);
            // With smoothing, the extent is the pixel span from startChild's e edge to endChild's
            // b edge, capped at orientation.l(). Example: a 700 span with l() at 600 gives 600.
            return Math.min(orientation.l(), extend);
        }
        return 0;
    }

    public static int computeScrollOffset(V_2 state, D2.z_2 orientation, View startChild, View endChild,
            K_2 layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            int minPosition = Math.min(K_2.C(startChild), K_2.C(endChild));
            int maxPosition = Math.max(K_2.C(startChild), K_2.C(endChild));
            int itemsBefore;
            if (reverseLayout) {
                // In reverse layout the items before are counted from the far end. Example: 50
                // items with a highest visible position of 19 give 30. Both branches clamp at 0.
                itemsBefore = Math.max(0, state.b() - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }
            if (!smoothScrollbar) {
                return itemsBefore;
            }
            // The smooth offset is the items before times the average pixels per visible item,
            // plus how far startChild's e edge sits before orientation.k(). Example: 10 items
            // before, 600 pixels over 6 items, and k() - e() = 40 give 10 * 100 + 40 = 1040.
            return Math.round(itemsBefore
                    * ((float) Math.abs(orientation.b(endChild) - orientation.e(startChild))
                    / (Math.abs(K_2.C(startChild) - K_2.C(endChild)) + 1))
                    + (orientation.k() - orientation.e(startChild)));
        }
        return 0;
    }

    public static int computeScrollDelta(V_2 state, D2.z_2 orientation, View startChild, View endChild,
            K_2 layoutManager, boolean smoothScrollbar) {
        if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                // Without smoothing, the range is the item count itself, on the same item scale as
                // the unsmoothed extent and offset.
                return state.b();
            }
            // The smooth range scales the average pixels per visible item up to all items, and the
            // int cast truncates the result. Example: 600 pixels over 6 items with 50 items gives
            // 5000.
            return (int) ((float) (orientation.b(endChild) - orientation.e(startChild))
                    / (Math.abs(K_2.C(startChild) - K_2.C(endChild)) + 1) * state.b());
        }
        return 0;
    }

    /**
     * Each output byte comes from one character pair, high digit first, and Character.digit
     * accepts upper or lower case. Example: "0aFF" gives {10, -1}, since 255 wraps to -1 as a
     * signed byte. An empty string gives an empty array.
     */
    public static byte[] hexToBytes(String s) {
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int size = s.length() / 2;
        byte[] buffer = new byte[size];
        for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            int high = Character.digit(s.charAt(charIndex), 16);
            int low = Character.digit(s.charAt(charIndex + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            buffer[index] = (byte) (high * 16 + low);
        }
        return buffer;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns a negative byte into 0..255 before the table lookup, so -1 becomes
            // "ff" and 10 becomes "0a". The output is lowercase and exactly twice the input
            // length.
            int value = b & 0xff;
            sb.append("0123456789abcdef".charAt(value / 16));
            sb.append("0123456789abcdef".charAt(value % 16));
        }
        return sb.toString();
    }

    // Cube root: bit-level initial guess refined by two Newton iterations.
    public static final float cbrt(float v) {
        // Dividing the raw float bits by 3 divides the exponent by roughly 3, so the estimate
        // starts near the cube root before refinement.
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(v) & 0x1ffffffffL) / 3) + 709952852);
        // Each of these lines is one Newton step for x^3 = v, x - (x - v/x^2)/3, with 0.33333334F
        // as the float closest to 1/3. Example: from x = 1.9 and v = 8, one step gives 1.9 - (1.9
        // - 2.216)/3 ≈ 2.005.
        float refined = estimate - (estimate - v / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - v / (refined * refined)) * 0.33333334F;
    }

    public static i5.r parseMediaType(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        Matcher typeSubtypeMatcher = i5.r.d.matcher(s);
        // The type/subtype prefix must match i5.r.d from the start of s; lookingAt does not
        // require the whole string to match.
        if (!typeSubtypeMatcher.lookingAt()) {
            String message = "No subtype found for: \"" + s + "\"";
            throw new IllegalArgumentException(message.toString());
        }
        String typeGroup = typeSubtypeMatcher.group(1);
        Intrinsics.checkNotNullExpressionValue(typeGroup, "typeSubtype.group(1)");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String type = typeGroup.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(type, "this as java.lang.String).toLowerCase(locale)");
        String subtype = typeSubtypeMatcher.group(2);
        Intrinsics.checkNotNullExpressionValue(subtype, "typeSubtype.group(2)");
        Intrinsics.checkNotNullExpressionValue(subtype.toLowerCase(locale), "this as java.lang.String).toLowerCase(locale)");
        ArrayList parameterNamesAndValues = new ArrayList<>();
        Matcher parameterMatcher = i5.r.e.matcher(s);
        int end = typeSubtypeMatcher.end();
        // Parameters must match i5.r.e back to back from where the prefix ended. Any text that
        // does not match throws, with the unmatched tail quoted in the message.
        while (end < s.length()) {
            parameterMatcher.region(end, s.length());
            if (parameterMatcher.lookingAt()) {
                String name = parameterMatcher.group(1);
                // A match with no name only moves end forward. The matched text is consumed
                // without recording a parameter.
                if (name == null) {
                    end = parameterMatcher.end();
                    continue;
                }
                String value = parameterMatcher.group(2);
                if (value == null) {
                    value = parameterMatcher.group(3);
                } else if (O4.v_2.V(value, "'", false) && O4.v_2.O(value, "'", false) && value.length() > 2) {
                    value = value.substring(1, value.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                // Names and values share one flat list, each name followed by its value. A value
                // is null when group 2 did not match and group 3 is null as well.
                parameterNamesAndValues.add(name);
                parameterNamesAndValues.add(value);
                end = parameterMatcher.end();
                continue;
            }
            StringBuilder builder = new StringBuilder("Parameter is not formatted correctly: \"");
            String tail = s.substring(end);
            Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
            String message = B2.c_2.m(builder.append(tail).append("\" for: \""), s, '"');
            throw new IllegalArgumentException(message.toString());
        }
        // The result keeps the original s next to the lowercased type and the parameter array.
        return new i5.r(s, type, (String[]) parameterNamesAndValues.toArray(new String[0]));
    }

    /**
     * Builds the icon once and stores it in historyIcon, so later calls return that same instance.
     * The builder is named "Rounded.History", and the path is filled with one P_2 brush from
     * Z.t_2.b.
     */
    public static final f0.e getHistoryIcon() {
        f0.e icon = BinaryDecoder.historyIcon;
        if (icon != null) {
            return icon;
        }
        f0.d_2 builder = new f0.d_2("Rounded.History");
        int defaultFill = f0.A_2.a;
        P_2 fill = new P_2(Z.t_2.b);
        f1_2 pathBuilder = new f1_2(2);
        pathBuilder.r(13.26F, 3.0F);
        pathBuilder.k(8.17F, 2.86F, 4.0F, 6.95F, 4.0F, 12.0F);
        pathBuilder.p(2.21F, 12.0F);
        pathBuilder.l(-0.45F, 0.0F, -0.67F, 0.54F, -0.35F, 0.85F);
        pathBuilder.q(2.79F, 2.8F);
        pathBuilder.l(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
        pathBuilder.q(2.79F, -2.8F);
        pathBuilder.l(0.31F, -0.31F, 0.09F, -0.85F, -0.36F, -0.85F);
        pathBuilder.p(6.0F, 12.0F);
        pathBuilder.l(0.0F, -3.9F, 3.18F, -7.05F, 7.1F, -7.0F);
        pathBuilder.l(3.72F, 0.05F, 6.85F, 3.18F, 6.9F, 6.9F);
        pathBuilder.l(0.05F, 3.91F, -3.1F, 7.1F, -7.0F, 7.1F);
        pathBuilder.l(-1.61F, 0.0F, -3.1F, -0.55F, -4.28F, -1.48F);
        pathBuilder.l(-0.4F, -0.31F, -0.96F, -0.28F, -1.32F, 0.08F);
        pathBuilder.l(-0.42F, 0.42F, -0.39F, 1.13F, 0.08F, 1.49F);
        pathBuilder.k(9.0F, 20.29F, 10.91F, 21.0F, 13.0F, 21.0F);
        pathBuilder.l(5.05F, 0.0F, 9.14F, -4.17F, 9.0F, -9.26F);
        pathBuilder.l(-0.13F, -4.69F, -4.05F, -8.61F, -8.74F, -8.74F);
        // The path holds two sub-paths; each is begun with r() and ended with j() before the next
        // one starts.
        pathBuilder.j();
        pathBuilder.r(12.75F, 8.0F);
        pathBuilder.l(-0.41F, 0.0F, -0.75F, 0.34F, -0.75F, 0.75F);
        pathBuilder.w(3.68F);
        pathBuilder.l(0.0F, 0.35F, 0.19F, 0.68F, 0.49F, 0.86F);
        pathBuilder.q(3.12F, 1.85F);
        pathBuilder.l(0.36F, 0.21F, 0.82F, 0.09F, 1.03F, -0.26F);
        pathBuilder.l(0.21F, -0.36F, 0.09F, -0.82F, -0.26F, -1.03F);
        pathBuilder.q(-2.88F, -1.71F);
        pathBuilder.w(-3.4F);
        pathBuilder.l(0.0F, -0.4F, -0.34F, -0.74F, -0.75F, -0.74F);
        pathBuilder.j();
        f0.d_2.a(builder, pathBuilder.p, fill);
        // One statement caches the finished icon in the static field and returns it.
        return BinaryDecoder.historyIcon = builder.b();
    }

    /**
     * Only the key code is passed on, so the event's action, modifiers and repeat count do not
     * affect the result.
     */
    public static final long toKeyCommand(KeyEvent event) {
        return android.support.v4.media.session.b_2.b(event.getKeyCode());
    }

    /**
     * Returns the line under position, or -1 when the point lies outside that line's bounds
     * widened by touchSlop on every side. A null viewConfiguration gives a slop of 0. Example: a
     * slop of 8 accepts a Y.c_2.d value of -5 but rejects -9.
     */
    public static final int findLineAt(z0.m_2 paragraph, long position, U0_2 viewConfiguration) {
        float touchSlop;
        if (viewConfiguration != null) {
            touchSlop = viewConfiguration.f();
        } else {
            touchSlop = 0.0F;
        }
        int line = paragraph.c(Y.c_2.e(position));
        if (!(Y.c_2.e(position) < paragraph.d(line) - touchSlop) && !(Y.c_2.e(position) > paragraph.b(line) + touchSlop)
                && !(Y.c_2.d(position) < -touchSlop) && !(Y.c_2.d(position) > paragraph.d + touchSlop)) {
            return line;
        }
        return -1;
    }

    /**
     * Returns F.b while either the layout result or the coordinates are missing, and mergeRange
     * tests for that with F.b(...). Otherwise rect is combined with coordinates.D(0L) through
     * rect.i, and multiParagraph.f maps it to a range at the given granularity.
     */
    public static final long computeTextOffset(U_2 state, Y.d_2 rect, int granularity) {
        z.s0 layoutState = state.d();
        z0.D_2 layoutResult;
        z0.m_2 multiParagraph;
        if (layoutState != null && (layoutResult = layoutState.a) != null) {
            multiParagraph = layoutResult.b;
        } else {
            multiParagraph = null;
        }
        o0.t_2 coordinates = state.c();
        y1.d_2 inclusionStrategy = z0.B_2.b;
        return multiParagraph != null && coordinates != null
                ? multiParagraph.f(rect.i(coordinates.D(0L)), granularity, inclusionStrategy)
                : F.b;
    }

    /**
     * Same caching as getHistoryIcon, but stored in settingsIcon under the name
     * "Outlined.Settings". The outer, inner and two centre sub-paths all share one fill.
     */
    public static final f0.e getSettingsIcon() {
        f0.e icon = BinaryDecoder.settingsIcon;
        if (icon != null) {
            return icon;
        }
        f0.d_2 builder = new f0.d_2("Outlined.Settings");
        int defaultFill = f0.A_2.a;
        P_2 fill = new P_2(Z.t_2.b);
        f1_2 pathBuilder = new f1_2(2);
        pathBuilder.r(19.43F, 12.98F);
        pathBuilder.l(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
        pathBuilder.l(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
        pathBuilder.q(2.11F, -1.65F);
        pathBuilder.l(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
        pathBuilder.q(-2.0F, -3.46F);
        pathBuilder.l(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
        pathBuilder.l(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
        pathBuilder.q(-2.49F, 1.0F);
        pathBuilder.l(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
        pathBuilder.q(-0.38F, -2.65F);
        pathBuilder.k(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
        pathBuilder.o(-4.0F);
        pathBuilder.l(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
        pathBuilder.q(-0.38F, 2.65F);
        pathBuilder.l(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
        pathBuilder.q(-2.49F, -1.0F);
        pathBuilder.l(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
        pathBuilder.l(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
        pathBuilder.q(-2.0F, 3.46F);
        pathBuilder.l(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
        pathBuilder.q(2.11F, 1.65F);
        pathBuilder.l(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
        pathBuilder.l(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
        pathBuilder.q(-2.11F, 1.65F);
        pathBuilder.l(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
        pathBuilder.q(2.0F, 3.46F);
        pathBuilder.l(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
        pathBuilder.l(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
        pathBuilder.q(2.49F, -1.0F);
        pathBuilder.l(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
        pathBuilder.q(0.38F, 2.65F);
        pathBuilder.l(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
        pathBuilder.o(4.0F);
        pathBuilder.l(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
        pathBuilder.q(0.38F, -2.65F);
        pathBuilder.l(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
        pathBuilder.q(2.49F, 1.0F);
        pathBuilder.l(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
        pathBuilder.l(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
        pathBuilder.q(2.0F, -3.46F);
        pathBuilder.l(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
        pathBuilder.q(-2.11F, -1.65F);
        pathBuilder.j();
        pathBuilder.r(17.45F, 11.27F);
        pathBuilder.l(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
        pathBuilder.l(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
        pathBuilder.q(-0.14F, 1.13F);
        pathBuilder.q(0.89F, 0.7F);
        pathBuilder.q(1.08F, 0.84F);
        pathBuilder.q(-0.7F, 1.21F);
        pathBuilder.q(-1.27F, -0.51F);
        pathBuilder.q(-1.04F, -0.42F);
        pathBuilder.q(-0.9F, 0.68F);
        pathBuilder.l(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
        pathBuilder.q(-1.06F, 0.43F);
        pathBuilder.q(-0.16F, 1.13F);
        pathBuilder.q(-0.2F, 1.35F);
        pathBuilder.o(-1.4F);
        pathBuilder.q(-0.19F, -1.35F);
        pathBuilder.q(-0.16F, -1.13F);
        pathBuilder.q(-1.06F, -0.43F);
        pathBuilder.l(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
        pathBuilder.q(-0.91F, -0.7F);
        pathBuilder.q(-1.06F, 0.43F);
        pathBuilder.q(-1.27F, 0.51F);
        pathBuilder.q(-0.7F, -1.21F);
        pathBuilder.q(1.08F, -0.84F);
        pathBuilder.q(0.89F, -0.7F);
        pathBuilder.q(-0.14F, -1.13F);
        pathBuilder.l(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
        pathBuilder.t(0.02F, -0.43F, 0.05F, -0.73F);
        pathBuilder.q(0.14F, -1.13F);
        pathBuilder.q(-0.89F, -0.7F);
        pathBuilder.q(-1.08F, -0.84F);
        pathBuilder.q(0.7F, -1.21F);
        pathBuilder.q(1.27F, 0.51F);
        pathBuilder.q(1.04F, 0.42F);
        pathBuilder.q(0.9F, -0.68F);
        pathBuilder.l(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
        pathBuilder.q(1.06F, -0.43F);
        pathBuilder.q(0.16F, -1.13F);
        pathBuilder.q(0.2F, -1.35F);
        pathBuilder.o(1.39F);
        pathBuilder.q(0.19F, 1.35F);
        pathBuilder.q(0.16F, 1.13F);
        pathBuilder.q(1.06F, 0.43F);
        pathBuilder.l(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
        pathBuilder.q(0.91F, 0.7F);
        pathBuilder.q(1.06F, -0.43F);
        pathBuilder.q(1.27F, -0.51F);
        pathBuilder.q(0.7F, 1.21F);
        pathBuilder.q(-1.07F, 0.85F);
        pathBuilder.q(-0.89F, 0.7F);
        pathBuilder.q(0.14F, 1.13F);
        pathBuilder.j();
        // The two closing sub-paths start at (12, 8) and (12, 14), and each is drawn with four t()
        // segments before j() ends it.
        pathBuilder.r(12.0F, 8.0F);
        pathBuilder.l(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
        pathBuilder.t(1.79F, 4.0F, 4.0F, 4.0F);
        pathBuilder.t(4.0F, -1.79F, 4.0F, -4.0F);
        pathBuilder.t(-1.79F, -4.0F, -4.0F, -4.0F);
        pathBuilder.j();
        pathBuilder.r(12.0F, 14.0F);
        pathBuilder.l(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
        pathBuilder.t(0.9F, -2.0F, 2.0F, -2.0F);
        pathBuilder.t(2.0F, 0.9F, 2.0F, 2.0F);
        pathBuilder.t(-0.9F, 2.0F, -2.0F, 2.0F);
        pathBuilder.j();
        f0.d_2.a(builder, pathBuilder.p, fill);
        return BinaryDecoder.settingsIcon = builder.b();
    }

    // Maps ACTION_DOWN to 2, ACTION_UP to 1 and anything else to 0.
    public static final int getKeyEventType(KeyEvent event) {
        int action = event.getAction();
        int type;
        // Any action other than 0 and 1, such as KeyEvent.ACTION_MULTIPLE (2), maps to 0.
        if (action != 0) {
            type = 1;
            if (action != 1) {
                type = 0;
            }
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * Returns null when path is null or when O4.o_2.i0(path) is true. Otherwise B2.c_2.k joins the
     * TMDB image base, size and path.
     */
    public static String tmdbImageUrl(String path, String size) {
        String url = null;
        if (path != null) {
            if (!!O4.o_2.i0(path)) {
                path = null;
            }
            if (path != null) {
                url = B2.c_2.k("https://image.tmdb.org/t/p/", size, path);
            }
        }
        return url;
    }

    public static final boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        // These codes are Character's punctuation categories: 20 dash, 21 start, 22 end, 23
        // connector, 24 other, 29 initial quote and 30 final quote. Example: '(' is 21 and '_' is
        // 23. Symbols such as '+' are not included.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isWhitespace(int codePoint) {
        // 160 is U+00A0, the no-break space, which Character.isWhitespace does not count.
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    // Whitespace that is neither a line/paragraph separator nor a line feed.
    public static final boolean isInlineWhitespace(int codePoint) {
        if (isWhitespace(codePoint)) {
            int type = Character.getType(codePoint);
            // '\r' and '\t' still count as inline, because only code point 10 and the categories
            // 13 (line separator) and 14 (paragraph separator) are excluded.
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges the named global styles into style through a(), in the order of styleIds. With a null
     * style and one id, the object stored in globalStyles is returned, which is null for an
     * unknown id. Several ids are collected into a new g_2. A null or empty styleIds returns style
     * as passed, including null.
     */
    public static r2.g_2 resolveStyle(r2.g_2 style, String[] styleIds, Map globalStyles) {
        int index = 0;
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (r2.g_2) globalStyles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                r2.g_2 chained = new r2.g_2();
                int length = styleIds.length;
                for (; index < length; index++) {
                    chained.a((r2.g_2) globalStyles.get(styleIds[index]));
                }
                return chained;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                // When style is non-null, it is changed in place and returned, so the caller's
                // object receives the merged styles.
                style.a((r2.g_2) globalStyles.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                int length = styleIds.length;
                for (; index < length; index++) {
                    style.a((r2.g_2) globalStyles.get(styleIds[index]));
                }
            }
        }
        return style;
    }

    public static final void pushIntArgument(H.H_2 operations, int parameter, int value) {
        // Each parameter owns one bit of operations.l. Java masks an int shift to 5 bits, so only
        // parameters 0 to 31 get distinct bits.
        int mask = 1 << parameter;
        int pushedInts = operations.l;
        // A second push of the same parameter throws through G.d_2.g0, with the name that Z0().b
        // gives for it.
        if ((pushedInts & mask) != 0) {
            G.d_2.g0("Already pushed argument " + operations.Z0().b(parameter));
            throw null;
        }
        operations.l = mask | pushedInts;
        // The current operation's int arguments fill the Z0().a_3 slots that end just before
        // operations.i. Example: i = 10, a_3 = 3 and parameter 1 write h[8].
        operations.h[operations.i - operations.Z0().a_3 + parameter] = value;
    }

    /**
     * Same scheme for object arguments: the pushed bits live in operations.m, and values go to the
     * Z0().b slots of j that end just before k.
     */
    public static final void pushObjectArgument(H.H_2 operations, int parameter, Object value) {
        int mask = 1 << parameter;
        int pushedObjects = operations.m;
        if ((pushedObjects & mask) != 0) {
            G.d_2.g0("Already pushed argument " + operations.Z0().c(parameter));
            throw null;
        }
        operations.m = mask | pushedObjects;
        operations.j[operations.k - operations.Z0().b + parameter] = value;
    }

    /**
     * Collections.singleton gives an immutable one-element set, and a null element is accepted.
     */
    public static Set setOf(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    /**
     * These helpers are declared void, so callers such as calculateAlignmentLine write throw null
     * after them to end that path in Java.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Reports the whole text as the changed region: startOffset 0, partialStartOffset -1 and
     * partialEndOffset at the full length.
     */
    public static final ExtractedText toExtractedText(F0.z_2 value) {
        ExtractedText text = new ExtractedText();
        String content = value.a.p;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = value.b;
        text.selectionStart = F.e(selection);
        text.selectionEnd = F.d(selection);
        // flags becomes 1, ExtractedText.FLAG_SINGLE_LINE, only when O4.o_2.Z returns false for
        // the text and '\n'; otherwise it is 0.
        text.flags = !O4.o_2.Z(value.a.p, '\n') ? 1 : 0;
        return text;
    }

    /**
     * Reads three bytes of mask: bits 0-7 for strategy, bits 8-15 for strictness and bits 16-23
     * for wordBreak. Codes that match no known value print as Invalid.
     */
    public static String lineBreakToString(int mask) {
        StringBuilder builder = new StringBuilder("LineBreak(strategy=");
        int strategy = mask & 0xff;
        boolean isSimple = android.support.v4.media.session.b_2.t(strategy, 1);
        String wordBreakName = "Invalid";
        StringBuilder withStrategy = builder.append((Object) (isSimple ? "Strategy.Simple"
                : android.support.v4.media.session.b_2.t(strategy, 2) ? "Strategy.HighQuality"
                : android.support.v4.media.session.b_2.t(strategy, 3) ? "Strategy.Balanced"
                : android.support.v4.media.session.b_2.t(strategy, 0) ? "Strategy.Unspecified" : "Invalid"))
                .append(", strictness=");
        int strictness = mask >> 8 & 0xff;
        StringBuilder withStrictness = withStrategy.append((Object) (b3.e.x(strictness, 1) ? "Strictness.None"
                : b3.e.x(strictness, 2) ? "Strictness.Loose"
                : b3.e.x(strictness, 3) ? "Strictness.Normal"
                : b3.e.x(strictness, 4) ? "Strictness.Strict" : b3.e.x(strictness, 0) ? "Strictness.Unspecified" : "Invalid"))
                .append(", wordBreak=");
        // Example: mask 0x20000 has a wordBreak byte of 2 and prints WordBreak.Phrase. A byte of 3
        // keeps the Invalid default.
        int wordBreak = mask >> 16 & 0xff;
        if (wordBreak == 1) {
            wordBreakName = "WordBreak.None";
        } else if (wordBreak == 2) {
            wordBreakName = "WordBreak.Phrase";
        } else if (wordBreak == 0) {
            wordBreakName = "WordBreak.Unspecified";
        }
        return withStrictness.append((Object) wordBreakName).append(')').toString();
    }

    /**
     * Parses an unsigned decimal. A first character below '0' must be '+' followed by at least one
     * more character, so "-1" and "+" give null and "+7" gives 7. An empty string also gives null.
     */
    public static final s4.t_2 toUIntOrNull(String s) {
        T2.u_2.m(10);
        int length = s.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = s.charAt(0);
        int start;
        if (Intrinsics.compare(firstChar, 48) < 0) {
            start = 1;
            if (length == 1 || firstChar != '+') {
                return null;
            }
        } else {
            start = 0;
        }
        int limitBeforeMul = 119304647;
        for (; start < length; start++) {
            int digit = Character.digit((int) s.charAt(start), 10);
            if (digit < 0) {
                return null;
            }
            // When result first exceeds the starting limit, the limit is swapped once for
            // Integer.divideUnsigned(-1, 10) = 429496729, the largest value that can still take
            // another digit. Exceeding that value returns null, as does exceeding the limit again
            // after the swap.
            if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 119304647) {
                    return null;
                }
                limitBeforeMul = Integer.divideUnsigned(-1, 10);
                if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                    return null;
                }
            }
            int multiplied = result * 10;
            result = digit + multiplied;
            // Adding the digit can still wrap, and an unsigned result below multiplied shows that
            // it did. Example: "4294967295" is accepted, while "4294967296" wraps to 0 on its last
            // digit and returns null.
            if (Integer.compareUnsigned(result, multiplied) < 0) {
                return null;
            }
        }
        return new s4.t_2(result);
    }

    /**
     * Same rules as toUIntOrNull, on 64 bits. The limit swaps once to Long.divideUnsigned(-1, 10),
     * and a wrapped addition returns null, so "18446744073709551615" is the largest input
     * accepted.
     */
    public static final s4.v_2 toULongOrNull(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        T2.u_2.m(10);
        int length = s.length();
        s4.v_2 none = null;
        if (length != 0) {
            int index = 0;
            char firstChar = s.charAt(0);
            if (Intrinsics.compare(firstChar, 48) < 0) {
                index = 1;
                if (length == 1 || firstChar != '+') {
                    return none;
                }
            }
            long radix = 10;
            long result = 0L;
            long limitBeforeMul = 512409557603043100L;
            for (; index < length; index++) {
                int digit = Character.digit((int) s.charAt(index), 10);
                if (digit < 0) {
                    return none;
                }
                if (Long.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return none;
                    }
                    limitBeforeMul = Long.divideUnsigned(-1L, radix);
                    if (Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        return none;
                    }
                }
                long multiplied = result * radix;
                // digit & 0xffffffffL widens the non-negative digit to long before it is added to
                // the product.
                result = (digit & 0xffffffffL) + multiplied;
                if (Long.compareUnsigned(result, multiplied) < 0) {
                    return none;
                }
            }
            return new s4.v_2(result);
        }
        return none;
    }

    @Override
    public void A(c5.g_2 descriptor) {
        // Ending a structure needs no work beyond rejecting a null descriptor, since no
        // per-structure state is kept.
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public double B() {
        // Untyped reads like this one always throw inside decodeValue, so the throw null after it
        // is never reached.
        decodeValue();
        throw null;
    }

    @Override
    public byte C(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Element reads drop descriptor and index and return the next plain value, so decoding
        // order rests entirely on the order of the plain reads.
        return s();
    }

    public p1.H_2 decode(X1.a_2 inputBuffer) {
        ByteBuffer byteBuffer = inputBuffer.t;
        byteBuffer.getClass();
        // Requires a buffer at position 0 that exposes its whole backing array with an array
        // offset of 0. s1.a_2.d receives that condition before decodeWithBuffer is given both the
        // wrapper and the raw ByteBuffer.
        s1.a_2.d(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeWithBuffer(inputBuffer, byteBuffer);
    }

    public abstract p1.H_2 decodeWithBuffer(X1.a_2 inputBuffer, ByteBuffer buffer);

    public abstract String decodeString(int state, byte[] bytes, int index);

    public void decodeValue() {
        // The shared failure path for every read this base class cannot serve. The message names
        // the runtime class as w_2.a(getClass()) returns it.
        throw new a5.g_2(w_2.a(getClass()) + " can't retrieve untyped values");
    }

    public abstract int encodeString(CharSequence chars, byte[] bytes, int offset, int length);

    @Override
    public Object a(a5.a_2 deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // Hands this decoder to the deserializer, so nested values are read back through the same
        // object.
        return deserializer.d(this);
    }

    @Override
    public abstract long b();

    @Override
    public d5.b_2 c(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // descriptor.k(index) supplies the element's own descriptor, which goes to v, and v
        // returns this.
        return v(descriptor.k(index));
    }

    @Override
    public boolean d() {
        decodeValue();
        throw null;
    }

    @Override
    public boolean e() {
        // Always true, so t() below always decodes a value instead of returning null.
        return true;
    }

    @Override
    public d5.a_2 f(c5.g_2 descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Returns this, so reading a structure continues on the same object without any separate
        // per-structure state.
        return this;
    }

    @Override
    public char g() {
        decodeValue();
        throw null;
    }

    @Override
    public double h(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return B();
    }

    @Override
    public short i(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return x();
    }

    @Override
    public int j(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return o();
    }

    @Override
    public float k(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return z();
    }

    @Override
    public Object l(c5.g_2 descriptor, int index, a5.a_2 deserializer, Object previousValue) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // previousValue is ignored; the element is always decoded again from the input.
        return a(deserializer);
    }

    public abstract void onError(Throwable error);

    @Override
    public String m(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return y();
    }

    public abstract void onResult(b3.g_2 result);

    @Override
    public long n(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return b();
    }

    public abstract int checkBytes(int state, byte[] bytes, int index);

    @Override
    public abstract int o();

    @Override
    public int p(c5.g_2 enumDescriptor) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        // Enum indexes cannot be read here and always end in decodeValue's exception.
        decodeValue();
        throw null;
    }

    @Override
    public char r(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return g();
    }

    @Override
    public abstract byte s();

    @Override
    public Object t(c5.g_2 descriptor, int index, String previousValue) {
        c0_2 serializer = c0_2.a;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // c0_2.b.getClass() throws NullPointerException if c0_2.b is null. Because e() is always
        // true, the value is then always decoded through c0_2.a.
        c0_2.b.getClass();
        return e() ? a(serializer) : null;
    }

    @Override
    public boolean u(c5.g_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return d();
    }

    @Override
    public d5.b_2 v(c5.g_2 descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Returns this for every descriptor, so c(), which routes through here, also keeps
        // decoding on the same object.
        return this;
    }

    @Override
    public abstract short x();

    @Override
    public String y() {
        decodeValue();
        throw null;
    }

    @Override
    public float z() {
        decodeValue();
        throw null;
    }
}
