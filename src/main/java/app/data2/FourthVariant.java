/*
 * Singleton name key; its INSTANCE maps to position 4 in NameKey's table.
 */
package app.data2;

public final class FourthVariant extends NameKey
{
    public static final FourthVariant INSTANCE = new FourthVariant();
}
