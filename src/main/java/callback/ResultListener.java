/*
 * Callback through which a producer hands back one value of type T.
 */
package callback;

/**
 * Receives one result from a list or a task.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
