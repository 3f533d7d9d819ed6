/*
 * One raw ThreadLocal shared by all callers, in which each thread sees only its own value.
 */
package app.data2;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal THREAD_LOCAL = new ThreadLocal<>();
}
