/*
 * Shared IncludeActionItemBinding subclass without members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeD0 extends IncludeActionItemBinding {
    public static final SignalProbeD0 INSTANCE = new SignalProbeD0();
}
