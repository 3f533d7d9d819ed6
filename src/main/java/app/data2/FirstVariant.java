/*
 * Singleton name key; its INSTANCE maps to position 45 in NameKey's table.
 */
package app.data2;

public final class FirstVariant extends NameKey
{
    public static final FirstVariant INSTANCE = new FirstVariant();
}
