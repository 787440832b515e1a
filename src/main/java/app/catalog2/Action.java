/*
 * Marker type with no members, implemented by Play, Remind, Resume and Search.
 */
package app.catalog2;

public interface Action
{
}
