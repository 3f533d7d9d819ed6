/*
 * A TypefaceNavigator subclass whose only constructor passes 0 to the superclass.
 */
package app.data2;

import font.TypefaceNavigator;

public final class ProbeDStub extends TypefaceNavigator {
    public ProbeDStub() {
        super(0);
    }
}
