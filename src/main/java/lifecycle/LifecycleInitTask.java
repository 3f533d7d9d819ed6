/*
 * Wraps LifecycleManager.initialize in a Runnable so an executor or handler can run it.
 */
package lifecycle;

public final class LifecycleInitTask implements Runnable {
    @Override
    public final void run() {
        LifecycleManager.initialize();
    }
}
