/*
 * Row with a fixed key and a fixed title, both passed straight to RowBase.
 */
package app.catalog2;

public final class BecauseYouWatched extends RowBase
{
    public BecauseYouWatched() {
        super("because", "Parce que tu as regard\u00e9");
    }
}
