/*
 * Saved state for a suspended LicenseManager.sendCrashReports call, keeping the manager, an
 * Iterator and a File across the suspension. On resume, invokeSuspend stores the value in result,
 * sets the top bit of resumeFlags and calls sendCrashReports again with this object.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

import java.io.File;
import java.util.Iterator;

/** Continuation state of LicenseManager.sendCrashReports. */
public final class CacheSweepState extends ContinuationImpl {
    public LicenseManager L$0;
    public Iterator L$1;
    public File L$2;
    public final LicenseManager repo;
    public Object result;
    public int resumeFlags;

    public CacheSweepState(LicenseManager licenseManager, Continuation continuation) {
        super(continuation);
        this.repo = licenseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repo.sendCrashReports(this);
    }
}
