package app.data2;

/**
 * A family of name keys (each subclass is one key of NameKey's table). Its name is also a layout
 * binding's; this one stays in app.data2.
 */
public abstract class DialogHijrahGregorianCalendarBinding extends NameKey {
}
