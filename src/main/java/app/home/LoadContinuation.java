/*
 * Resumes a suspended CatalogController.loadCatalog call by saving the result and calling
 * loadCatalog again with itself.
 */
package app.home;

public final class LoadContinuation extends y4.c_2 {
    public Object savedState;
    public String key;
    public Object result;
    public int label;
    public final CatalogController delegate;

    public LoadContinuation(CatalogController catalogController, w4.d_2 continuation) {
        super(continuation);
        this.delegate = catalogController;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Passing this lets loadCatalog read result and label from the same object it resumes
        // from.
        return this.delegate.loadCatalog(null, false, this);
    }
}
