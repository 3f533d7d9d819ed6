/*
 * Callback that receives an exception reported to whoever holds the handler.
 */
package transport;

public interface ErrorHandler {
    void onError(Exception exc);
}
