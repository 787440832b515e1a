/*
 * Keeps the state of a suspended CatalogRepository.syncCatalog between resumptions. The fields
 * hold its working values and files across suspension points, and label records where to continue.
 */
package app.catalog2;

import w4.Continuation;
import y4.ContinuationImpl;

import java.io.File;
import java.util.List;

public final class DownloadContinuation extends ContinuationImpl {
    public Object data;
    public Object input;
    public Object temp;
    public Object step;
    public List files;
    public File source;
    public File target;
    public int label;
    public final CatalogRepository owner;

    public DownloadContinuation(CatalogRepository catalogRepository, Continuation continuation) {
        super(continuation);
        this.owner = catalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the sign bit of label before re-entering syncCatalog with this same object, the
        // usual marker of a resumed rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CatalogRepository.syncCatalog(this.owner, null, this);
    }
}
