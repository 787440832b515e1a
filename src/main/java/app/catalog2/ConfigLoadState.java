/*
 * Saved state for a suspended LicenseManager.sendJournal call, keeping only the manager in L$0. On
 * resume, invokeSuspend stores the value in result, sets the top bit of resumeFlags and calls
 * sendJournal with this object.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

/** Continuation state of LicenseManager.sendJournal. */
public final class ConfigLoadState extends ContinuationImpl {
    public LicenseManager L$0;
    public final LicenseManager repo;
    public Object result;
    public int resumeFlags;

    public ConfigLoadState(LicenseManager licenseManager, Continuation continuation) {
        super(continuation);
        this.repo = licenseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repo.sendJournal(this);
    }
}
