/*
 * Immutable bundle of eight collaborators, passed around as one value so a consumer needs a single
 * constructor argument.
 */
package app.data2;

import codes.CodeValue;

public final class Dependencies {
    public final ContextHolderF1 clock;
    public final ItemPromoCodeBinding contexts;
    public final SensorManagerHolder hashes;
    public final EmptyProbeResult inputs;
    public final InputManagerHolder network;
    public final ActivityManagerHolder packages;
    public final CodeValue storage;
    public final SystemServices telephony;

    /**
     * Field names do not match the parameter types: contexts takes the ItemPromoCodeBinding,
     * telephony the SystemServices, clock the ContextHolderF1 and storage the CodeValue, so check
     * the assignments before relying on a field's name.
     */
    public Dependencies(ItemPromoCodeBinding itemPromoCodeBinding, SystemServices systemServices, SensorManagerHolder sensorManagerHolder, InputManagerHolder inputManagerHolder, ContextHolderF1 contextHolderF1, EmptyProbeResult emptyProbeResult, ActivityManagerHolder activityManagerHolder, CodeValue booleanExtensionsKt) {
        this.contexts = itemPromoCodeBinding;
        this.telephony = systemServices;
        this.hashes = sensorManagerHolder;
        this.network = inputManagerHolder;
        this.clock = contextHolderF1;
        this.inputs = emptyProbeResult;
        this.packages = activityManagerHolder;
        this.storage = booleanExtensionsKt;
    }
}
