/*
 * Carries state for re-entering ProviderRepository.getCast$default: r stores its argument in
 * castInput, sets the top bit of castState and calls that method again with the held repository, a
 * null second argument and itself.
 */
package app.tmdb;

public final class CastContinuation extends y4.c_2 {

    public Object castSource;

    public Object castResult;

    public String castLanguage;

    public Object castInput;

    public int castState;
    public final ProviderRepository repository;

    public CastContinuation(ProviderRepository repository, w4.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object r(Object result) {
        this.castInput = result;
        // Flags the continuation as resumed
        castState |= 0x80000000;
        return ProviderRepository.getCast$default(repository, null, this);
    }
}
