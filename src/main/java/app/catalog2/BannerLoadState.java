/*
 * Holds the saved state of a suspended LicenseManager.checkLicense call: the manager in L$0, a
 * string in L$1, and the value the call resumes with in result.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

/** Continuation state of LicenseManager.checkLicense. */
public final class BannerLoadState extends ContinuationImpl {
    public LicenseManager L$0;
    public String L$1;
    public final LicenseManager repo;
    public Object result;
    public int resumeFlags;

    public BannerLoadState(LicenseManager licenseManager, Continuation continuation) {
        super(continuation);
        this.repo = licenseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of resumeFlags is set; every other bit keeps its value.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repo.checkLicense(this);
    }
}
