/*
 * Holds one shared O.b_2 wrapper for each HeaderItemLambda instance, and LazyListBuilder adds
 * these as list headers.
 */
package app.guide2;

public abstract class ComposableSingletons {
    public static final O.b_2 rappelsHeaderLambda = new O.b_2(348710790, HeaderItemLambda.rappelsHeader, false);
    public static final O.b_2 enregistrementsHeaderLambda = new O.b_2(-1348014147, HeaderItemLambda.enregistrementsHeader, false);
}
