package app.actions;

import com.dalvetix.tv.SalonApp;

public final class ImageLoaderProvider implements F4.a_2 {
    public final int caseId;
    public final SalonApp application;

    public ImageLoaderProvider(SalonApp application, int caseId) {
        this.caseId = caseId;
        this.application = application;
    }

    @Override // F4.a_2
    public final Object b() {
        // caseId 0 builds the memory cache. Any other caseId builds the disk cache, kept in the
        // "images" folder under the app cache directory.
        switch (this.caseId) {
            case 0:
                o3.a_2 memoryCacheBuilder = new o3.a_2(this.application);
                memoryCacheBuilder.b = 0.15d;
                return memoryCacheBuilder.a();
            default:
                j3.a_2 diskCacheBuilder = new j3.a_2();
                diskCacheBuilder.a = l2.c_2.q(D4.i_2.q0(this.application.getCacheDir(), "images"));
                diskCacheBuilder.c = 0.0d;
                // 300 MiB
                diskCacheBuilder.f = 314572800L;
                return diskCacheBuilder.a();
        }
    }
}
