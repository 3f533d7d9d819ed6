/*
 * Singleton name key; its INSTANCE maps to position 20 in NameKey's table.
 */
package app.data2;

public final class SecondVariant extends NameKey
{
    public static final SecondVariant INSTANCE = new SecondVariant();
}
