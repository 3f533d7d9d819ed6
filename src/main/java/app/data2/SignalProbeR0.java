/*
 * Shared IncludeActionItemBinding subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeR0 extends IncludeActionItemBinding {
    public static final SignalProbeR0 INSTANCE = new SignalProbeR0();
}
