// Stand-in for the push module's notification action base (absent from the first commit): the action type
// and payload its subclasses print.
package notificationactions;

public abstract class NotificationAction {
    public final String actionType;
    public Object payload;

    protected NotificationAction(String actionType) {
        this.actionType = actionType;
    }
}
