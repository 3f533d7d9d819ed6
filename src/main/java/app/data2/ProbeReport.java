/*
 * An interface exposing a TypefaceNavigator cache, two raw Maps and a summary string.
 */
package app.data2;

import java.util.Map;

import font.TypefaceNavigator;

public interface ProbeReport {
    TypefaceNavigator getCache();
    Map getMapA();
    Map getMapB();

    String getSummary();
}
