/*
 * Declares a stop call and a query for whether the object is running.
 */
package unnamed;

public interface Startable {
    void stop();
    boolean isRunning();
}
