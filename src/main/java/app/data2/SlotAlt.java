/*
 * Singleton SlotBaseAlt subtype with its shared instance held in INSTANCE.
 */
package app.data2;

public final class SlotAlt extends SlotBaseAlt {
    public static final SlotAlt INSTANCE = new SlotAlt();
}
