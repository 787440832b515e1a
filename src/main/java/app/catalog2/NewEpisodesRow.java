/*
 * A fixed row with key newep and a French title.
 */
package app.catalog2;

public final class NewEpisodesRow extends RowBase {
    public NewEpisodesRow() {
        super("newep", "Nouveaux \u00e9pisodes");
    }
}
