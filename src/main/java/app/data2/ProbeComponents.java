/*
 * Gathers the dependencies a probe run draws on into one immutable object: package, user,
 * telephony, context and content-resolver holders, network and location sources, build flags,
 * options, timing, reporting, opt-in and precondition helpers. The constructor only stores its
 * twenty-one arguments, with no checks, so a null stays null until some consumer reads that field.
 * Nothing here is computed or mutated, so one instance can be handed to many readers unchanged.
 */
package app.data2;

import bridge.BindingItemSelectionBridge;
import checks.Preconditions;
import flags.BuildFlags;
import app.optin.OptInHelper;
import reporting.Reporter;
import timing.TimeSource;

public final class ProbeComponents {
    public final PackageManagerHolder packageManager;
    public final BindingItemSelectionBridge bridge;
    public final UserManagerHolder userManager;
    public final String label;
    public final Dependencies dependencies;
    public final TransportFactory transportFactory;
    /**
     * Shares its io.realm.h_2 type with brushFactory2; the constructor fills them from the seventh
     * and thirteenth parameters, and swapping those arguments still compiles.
     */
    public final io.realm.h_2 brushFactory;
    public final ResolverHolder2 resolverHolder;
    public final BuildFlags buildFlags;
    /**
     * Filled from the constructor parameter resolverHolder2, while the parameter named
     * resolverHolder fills the field resolverHolder above.
     */
    public final ResolverHolder resolver;
    public final NetworkProbeContext networkContext;
    public final ProbeOptions options;
    public final io.realm.h_2 brushFactory2;
    public final LocationProbe locationProbe;
    public final ContextHolder contextHolder;
    public final LocationSource locationSource;
    public final TelephonyHolder telephonyHolder;
    public final TimeSource timeSource;
    public final Reporter reporter;
    public final OptInHelper optInHelper;
    public final Preconditions preconditions;

    /**
     * Arguments are positional and mostly distinctly typed, but parameter names do not all match
     * fields: headerInterface becomes bridge and str becomes label.
     */
    public ProbeComponents(PackageManagerHolder packageManagerHolder, BindingItemSelectionBridge headerInterface, UserManagerHolder userManagerHolder, String str, Dependencies dependencies, TransportFactory transportFactory, io.realm.h_2 brushFactory, ResolverHolder2 resolverHolder, BuildFlags buildFlags, ResolverHolder resolverHolder2, NetworkProbeContext networkProbeContext, ProbeOptions probeOptions, io.realm.h_2 brushFactory2, LocationProbe locationProbe, ContextHolder contextHolder, LocationSource locationSource, TelephonyHolder telephonyHolder, TimeSource timeSource, Reporter reporter, OptInHelper optInHelper, Preconditions preconditions) {
        this.packageManager = packageManagerHolder;
        this.bridge = headerInterface;
        this.userManager = userManagerHolder;
        this.label = str;
        this.dependencies = dependencies;
        this.transportFactory = transportFactory;
        this.brushFactory = brushFactory;
        this.resolverHolder = resolverHolder;
        this.buildFlags = buildFlags;
        this.resolver = resolverHolder2;
        this.networkContext = networkProbeContext;
        this.options = probeOptions;
        this.brushFactory2 = brushFactory2;
        this.locationProbe = locationProbe;
        this.contextHolder = contextHolder;
        this.locationSource = locationSource;
        this.telephonyHolder = telephonyHolder;
        this.timeSource = timeSource;
        this.reporter = reporter;
        this.optInHelper = optInHelper;
        this.preconditions = preconditions;
    }
}
