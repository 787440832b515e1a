/*
 * Wraps a stored content lambda as a four-argument callback, with id choosing which state type the
 * second argument is cast to. Both branches check the scope and state arguments with the same
 * helper, then either call composer.U() or invoke $content with the composer and the constant 6,
 * and return s4.A_2.a.
 */
package app.episodes.ui;

public final class AsyncImageContent implements F4.g_2 {
    public final int id;
    public final F4.e $content;

    public AsyncImageContent(O.b_2 content, int i) {
        this.id = i;
        this.$content = content;
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            case 0: {
                h3.y_2 imageScope = (h3.y_2) obj;
                h3.f_2 state = (h3.f_2) obj2;
                G.s_2 composer = (G.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                G4.k_2.f(imageScope, "$this$SubcomposeAsyncImage");
                G4.k_2.f(state, "it");
                // The mask keeps bits 128 and 1, so only bit 128 set with bit 1 clear passes:
                // changed 128 passes, 129 does not; only then is composer.F() consulted.
                if ((changed & 129) == 128 && composer.F()) {
                    composer.U();
                } else {
                    this.$content.i(composer, 6);
                }
                return s4.A_2.a;
            }
            // Any id other than 0 lands here; the state is cast to h3.e instead of h3.f_2, and the
            // rest matches case 0.
            default: {
                h3.y_2 imageScope = (h3.y_2) obj;
                h3.e state = (h3.e) obj2;
                G.s_2 composer = (G.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                G4.k_2.f(imageScope, "$this$SubcomposeAsyncImage");
                G4.k_2.f(state, "it");
                if ((changed & 129) == 128 && composer.F()) {
                    composer.U();
                } else {
                    this.$content.i(composer, 6);
                }
                return s4.A_2.a;
            }
        }
    }
}
