/*
 * Contract for objects that report their priority as an int through priority().
 */
package app.catalog2;

public interface Priority {
    int priority();
}
