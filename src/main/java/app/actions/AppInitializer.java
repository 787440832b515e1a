/*
 * Builds one app-wide service per instance, chosen by caseId: a LicenseManager wired to a
 * DiagnosticsCollector result callback, an UpdateManager, or a CatalogStore. Building the
 * CatalogStore also runs a start-up recovery pass over its recordings. Recordings left in the
 * "recording" state are finalized with one shared timestamp. "Scheduled" recordings whose start is
 * still ahead get their alarms registered again.
 */
package app.actions;

import android.app.Application;

import app.torrivel.api.RecordingAlarms;
import app.catalog2.CatalogStore;
import app.catalog2.LicenseManager;
import app.catalog2.Recording;
import app.catalog2.UpdateManager;
import app.recordings.RecordingFinalizer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class AppInitializer implements Function0 {
    /**
     * Selects what invoke builds: 0 gives the LicenseManager, 1 the UpdateManager, and any other
     * value the CatalogStore.
     */
    public final int caseId;
    public final Application application;
    public final AppContainer dependencies;

    public AppInitializer(Application application, AppContainer dependencies, int caseId) {
        this.caseId = caseId;
        this.application = application;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                LicenseManager licenseManager = new LicenseManager(this.application, this.dependencies.httpClient);
                AppContainer container = this.dependencies;
                Application application = this.application;
                // The callback is set before the manager is returned, so the caller never receives
                // it without one.
                licenseManager.setOnResult(new DiagnosticsCollector(application, container));
                return licenseManager;
            case 1:
                UpdateManager updateManager = new UpdateManager(this.application, this.dependencies.httpClient);
                return updateManager;
            default:
                CatalogStore recordingManager = new CatalogStore(this.application, this.dependencies.scope);
                // Taken once so the finalizing pass and the future-start test compare against the
                // same instant.
                long now = System.currentTimeMillis();
                StateFlow recordings = recordingManager.getRecordings();
                // Recordings still marked as running were interrupted
                ArrayList activeRecordings = new ArrayList();
                // Matches are gathered into a separate list before any update runs, so nothing is
                // rewritten while the flow's list is being walked.
                for (Object obj : (Iterable) recordings.getValue()) {
                    if (Intrinsics.areEqual(((Recording) obj).status, "recording")) {
                        activeRecordings.add(obj);
                    }
                }
                Iterator it = activeRecordings.iterator();
                while (it.hasNext()) {
                    Recording recording = (Recording) it.next();
                    // Each interrupted recording is rewritten by id through RecordingFinalizer,
                    // which gets the recording and the shared timestamp.
                    recordingManager.updateRecording(recording.id, new RecordingFinalizer(recording, now));
                }
                // Re-register recordings that are still due in the future
                ArrayList upcomingRecordings = new ArrayList();
                // The flow value is read again here, after the finalizing updates above.
                for (Object obj2 : (Iterable) recordings.getValue()) {
                    Recording scheduled = (Recording) obj2;
                    // The test is strict, so a recording whose start equals now is not
                    // re-registered.
                    if (Intrinsics.areEqual(scheduled.status, "scheduled") && scheduled.start > now) {
                        upcomingRecordings.add(obj2);
                    }
                }
                Iterator it2 = upcomingRecordings.iterator();
                while (it2.hasNext()) {
                    try {
                        RecordingAlarms.scheduleRecording(this.application, (Recording) it2.next());
                    } catch (Throwable th) {
                        // A failure for one recording is wrapped and dropped, so the loop goes on
                        // to the remaining recordings.
                        ResultKt.createFailure(th);
                    }
                }
                return recordingManager;
        }
    }
}
