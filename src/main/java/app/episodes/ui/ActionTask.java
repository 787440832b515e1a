/*
 * Packs one of eight deferred UI actions into a single callable object: a constructor records an
 * integer variant plus five untyped slots, and b() switches on the variant, casts the slots to the
 * types that branch expects and runs it. Most branches build a job object from the slots and pass
 * it, with the slot cast to R4.A_2, to R4.C_2.y. The other branches call helpers directly. What
 * subject, scope, detail, repository and extra hold differs per variant, so a slot holding the
 * wrong type only shows up as a ClassCastException when b() runs.
 */
package app.episodes.ui;

import android.content.Context;

import app.actions.AppContainer;

import app.catalog2.Episode;

import app.catalog2.Settings;

import app.settings.DiagnosticsRunner;

import app.database.EpgEntity;

import app.database.LiveChannelEntity;

import app.guide2.GuideComposables;

import app.guide2.LatestValueProcessor;

import app.home.AddToListTask;

import app.home.HomeRefreshJob;

import app.home.HomeScreenKt;

import app.home.HomeViewModel;

import app.search.SourceSettingsLoader;

import java.util.ArrayList;
import java.util.List;

public final class ActionTask implements F4.a_2 {
    /**
     * Selects the branch in b(). The constructors that take it as an argument accept any int, and
     * any value outside 0 to 6 falls to the code-check default branch.
     */
    public final int variant;
    public final Object subject;
    public final Object scope;
    public final Object detail;
    public final Object repository;
    public final Object extra;

    /**
     * Fixes variant 6. subject is the flag read before a diagnostics run, detail the entries, and
     * extra a second state handed to DiagnosticsRunner.
     */
    public ActionTask(G.g0_2 running, W4.e scope, Q.r entries, AppContainer appContainer, G.g0_2 output) {
        this.variant = 6;
        this.subject = running;
        this.scope = scope;
        this.detail = entries;
        this.repository = appContainer;
        this.extra = output;
    }

    /**
     * Generic constructor with argument order scope, subject, repository, detail, extra, variant.
     * The other generic constructor puts subject first and scope third, so swapping which one is
     * called silently misassigns slots.
     */
    public ActionTask(R4.A_2 coroutineScope, Object subject, Object repository, Object detail, Object extra, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.subject = subject;
        this.repository = repository;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Fixes variant 5. The state comes last here but is stored in subject.
     */
    public ActionTask(W4.e scope, AppContainer appContainer, Settings settings, Episode episode, G.g0_2 state) {
        this.variant = 5;
        this.scope = scope;
        this.repository = appContainer;
        this.detail = settings;
        this.extra = episode;
        this.subject = state;
    }

    public ActionTask(Object subject, Object repository, Object scope, Object detail, Object extra, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.repository = repository;
        this.scope = scope;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Fixes variant 0. The list becomes subject and is given to EpisodeInfo as its list argument.
     */
    public ActionTask(ArrayList list, R4.A_2 coroutineScope, AppContainer appContainer, Settings settings, Episode episode) {
        this.variant = 0;
        this.subject = list;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.detail = settings;
        this.extra = episode;
    }

    @Override
    public final Object b() {
        int variant = this.variant;
        // Every branch returns this same value.
        s4.A_2 unit = s4.A_2.a;
        switch (variant) {
            case 0:
                EpisodeInfo episodeInfo = new EpisodeInfo((AppContainer) this.repository, (Settings) this.detail, (List) this.subject, true, (Episode) this.extra, true, null);
                // Same call shape as cases 2, 4, 5 and 6: the scope slot, two nulls, the job and
                // 3.
                R4.C_2.y((R4.A_2) this.scope, null, null, episodeInfo, 3);
                return unit;
            case 1:
                ((G.g0_2) this.repository).setValue(null);
                HomeViewModel homeViewModel = (HomeViewModel) this.subject;
                R4.C_2.y(androidx.lifecycle.U_2.l(homeViewModel), null, null, new HomeRefreshJob(homeViewModel, null), 3);
                HomeScreenKt.resetAndScrollTop((R4.A_2) this.scope, (G.g0_2) this.detail, (X.q_2) this.extra);
                return unit;
            case 2:
                AddToListTask addToListTask = new AddToListTask((HomeViewModel) this.subject, (String) this.repository, (String) this.detail, (G.g0_2) this.extra, null);
                R4.C_2.y((R4.A_2) this.scope, null, null, addToListTask, 3);
                return unit;
            case 3:
                // In this branch scope holds the channel rather than an R4.A_2, and the 2 and 5
                // are passed on unchanged.
                GuideComposables.scheduleRecording((Context) this.subject, (AppContainer) this.repository, (LiveChannelEntity) this.scope, (EpgEntity) this.detail, 2, 5);
                ((F4.a_2) this.extra).b();
                return unit;
            case 4:
                // subject is cast to G.g1_2 and then to G.g0_2, so it must be an instance of both.
                LatestValueProcessor latestValueProcessor = new LatestValueProcessor((G.g0_2) (G.g1_2) this.subject, (AppContainer) this.repository, (EpgEntity) this.detail, (F4.c_2) this.extra, null);
                R4.C_2.y((R4.A_2) this.scope, null, null, latestValueProcessor, 3);
                return unit;
            case 5:
                SourceSettingsLoader sourceSettingsLoader = new SourceSettingsLoader((AppContainer) this.repository, (Settings) this.detail, (Episode) this.extra, (G.g0_2) this.subject, null);
                R4.C_2.y((R4.A_2) this.scope, null, null, sourceSettingsLoader, 3);
                return unit;
            case 6:
                G.g0_2 running = (G.g0_2) this.subject;
                // Nothing starts while the flag reads true, so invoking again during that time
                // adds no second DiagnosticsRunner.
                if (!((Boolean) running.getValue()).booleanValue()) {
                    DiagnosticsRunner diagnosticsRunner = new DiagnosticsRunner((Q.r) this.detail, (AppContainer) this.repository, running, (G.g0_2) this.extra, null);
                    R4.C_2.y((R4.A_2) this.scope, null, null, diagnosticsRunner, 3);
                }
                return unit;
            default:
                // Default branch: subject holds the expected code, detail the entered code, scope
                // a callback and extra a message state.
                G.g0_2 codeState = (G.g0_2) this.detail;
                // On a match, lock level drops to 0 and the scope callback runs. Otherwise extra
                // gets "Code incorrect." and the entered code is reset to an empty string.
                if (G4.k_2.a((String) codeState.getValue(), (String) this.subject)) {
                    ((AppContainer) this.repository).setLockLevel(0);
                    ((F4.a_2) this.scope).b();
                } else {
                    ((G.g0_2) this.extra).setValue("Code incorrect.");
                    codeState.setValue("");
                }
                return unit;
        }
    }
}
