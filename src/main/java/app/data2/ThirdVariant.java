/*
 * Singleton name key; its INSTANCE maps to position 25 in NameKey's table.
 */
package app.data2;

public final class ThirdVariant extends NameKey
{
    public static final ThirdVariant INSTANCE = new ThirdVariant();
}
