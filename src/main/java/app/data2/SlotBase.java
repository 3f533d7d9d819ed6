package app.data2;

/**
 * A family of name keys: each subclass is one key of NameKey's table.
 */
public abstract class SlotBase extends NameKey {
}
