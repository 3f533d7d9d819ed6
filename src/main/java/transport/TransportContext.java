/*
 * Abstract context exposing one Integer limit, which, being boxed, implementations may return as
 * null.
 */
package transport;

public abstract class TransportContext {
    public abstract Integer limit();
}
