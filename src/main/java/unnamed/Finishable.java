/*
 * Contract for a task that can be marked finished or given an error.
 */
package unnamed;

public interface Finishable {
    boolean isFinished();
    void setFinished(boolean b);
    void setError(Throwable e);
}
