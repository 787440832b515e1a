/*
 * Carries state for re-entering ProviderRepository.ensureLoaded: r saves its argument in
 * imageInput, sets the top bit of imageState and calls ensureLoaded on the held repository with
 * itself.
 */
package app.tmdb;

public final class ImageContinuation extends y4.c_2 {

    public Object imageResult;

    public Z4.d_2 mutex;

    public Object imageInput;

    public int imageState;
    public final ProviderRepository repository;

    public ImageContinuation(ProviderRepository repository, w4.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object r(Object result) {
        this.imageInput = result;
        // Flags the continuation as resumed
        imageState |= 0x80000000;
        return repository.ensureLoaded(this);
    }
}
