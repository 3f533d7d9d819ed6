/*
 * Builds, for one Context, the system services and helper objects that probes read from, and
 * exposes them as final fields. The constructor works in a fixed sequence. It looks up each
 * platform service through a small task object, reduces any failure to null and wraps the results
 * in holder classes. It then wires those holders into larger groups such as Dependencies,
 * TransportFactory, FirstVariantHolder and a file-backed ClockSource. Only the two defaults are
 * static, so each new registry repeats every lookup and creates its own caches.
 */
package app.data2;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.StatFs;
import android.os.UserManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.Preconditions2;
import clock.ClockSource;
import codes.CodeValue;
import com.zalmeza.android.fpjs_pro_internal.a2;
import com.zalmeza.android.fpjs_pro_internal.b2_2;
import com.zalmeza.android.fpjs_pro_internal.c2_2;
import com.zalmeza.android.fpjs_pro_internal.d2_2;
import com.zalmeza.android.fpjs_pro_internal.e2_2;
import com.zalmeza.android.fpjs_pro_internal.f2_2;
import com.zalmeza.android.fpjs_pro_internal.g2_2;
import com.zalmeza.android.fpjs_pro_internal.r2_2;
import com.zalmeza.android.fpjs_pro_internal.s2_2;
import com.zalmeza.android.fpjs_pro_internal.t2_2;
import com.zalmeza.android.fpjs_pro_internal.u2;
import com.zalmeza.android.fpjs_pro_internal.v2_2;
import com.zalmeza.android.fpjs_pro_internal.w2_2;
import com.zalmeza.android.fpjs_pro_internal.x1_2;
import com.zalmeza.android.fpjs_pro_internal.x2_2;
import com.zalmeza.android.fpjs_pro_internal.y1_2;
import com.zalmeza.android.fpjs_pro_internal.y2_2;
import com.zalmeza.android.fpjs_pro_internal.z1_2;
import font.TypefaceNavigator;
import io.realm.h_2;
import kotlin.Result;
import kotlin.ranges.IntRange;
import misc.AuxiliaryProvider;
import app.optin.OptInHelper;
import options.IntOption;

public final class ProbeRegistry {

    /**
     * Shared default settings built from thirteen positional arguments. The first two runs of four
     * values (false, 1500L, 30, 5000) are identical, followed by true, true, 100L, 1 and false.
     * Any edit must keep this order aligned with the ProbeSettings constructor, since the Boolean
     * and numeric slots are easy to shift.
     */
    @NonNull
    public static final ProbeSettings DEFAULT_CONFIG = new ProbeSettings(
            false, 1500L, 30, 5_000,
            false, 1_500L, 30, 5_000,
            true,
            true,
            100L, 1,
            false
    );
    /**
     * The profile field of every registry is set to this one shared instance.
     */
    @NonNull
    public static final Profile DEFAULT_PROFILE = Profile.INSTANCE;

    @Nullable
    public final UserManager userManager;
    @Nullable
    public final SensorManager sensorManager;
    @Nullable
    public final PackageManager packageManager;
    @Nullable
    public final ContentResolver contentResolver;
    @Nullable
    public final String buildSerial;
    /**
     * A fresh h_2 per registry, kept apart from cacheMap even though both are h_2 instances.
     */
    @NonNull
    public final h_2 cacheStore;
    @NonNull
    public final String localeTag;
    @NonNull
    public final IntRange ageRange;
    /**
     * Holds an IntOption built with the value 3; the ClockSource instance lives in timeProvider
     * instead.
     */
    @NonNull
    public final IntOption clockSource;
    @NonNull
    public final Dependencies deviceInfoProvider;
    @NonNull
    public final TransportFactory dispatcher;
    @NonNull
    public final Profile profile;
    @NonNull
    public final NetworkProbeContext networkProbeContext;
    @NonNull
    public final StateHolder stateHolder;
    /**
     * A second, separate h_2 per registry; writes to cacheStore are not seen here.
     */
    @NonNull
    public final h_2 cacheMap;
    @NonNull
    public final LocationProbe locationProbe;
    @NonNull
    public final ContextHolder contextHolder;
    @NonNull
    public final FirstVariantHolder locationTrackersGroup;
    @NonNull
    public final TelephonyHolder telephonyHolder;
    @NonNull
    public final FileBackedStore fileStore;
    @NonNull
    public final ClockSource timeProvider;
    @NonNull
    public final AuxiliaryProvider auxiliaryProvider;
    @NonNull
    public final OptInHelper optInHelper;
    @NonNull
    public final Preconditions2 preconditions;

    public ProbeRegistry(Context context) {

        UserManager userManager;
        // Each of these ten lookups wraps context in its own task object and runs it with
        // runWithTimeout(7, 0L, ...). The outcome goes to getValueOrDefault with null as the
        // default. The fields they feed are marked Nullable, and consumers such as LocationProbe
        // take these managers as Nullable.
        userManager = (UserManager) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new y1_2(context)), null);

        SensorManager sensorManager;
        sensorManager = (SensorManager) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new z1_2(context)), null);

        PackageManager packageManager;
        packageManager = (PackageManager) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new a2(context)), null);

        ContentResolver contentResolver;
        contentResolver = (ContentResolver) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new b2_2(context)), null);

        ConnectivityManager cm;
        cm = (ConnectivityManager) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new c2_2(context)), null);

        String buildSerial;
        // Stored only in the buildSerial field; no other object built here receives it.
        buildSerial = (String) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new d2_2(context)), null);

        LocationManager locationManager;
        locationManager = (LocationManager) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new e2_2(context)), null);

        TelephonyManager telephonyManager;
        telephonyManager = (TelephonyManager) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new f2_2(context)), null);

        Geocoder geocoder;
        geocoder = (Geocoder) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new g2_2(context)), null);

        String clientSlot;
        // This String becomes the FileBackedStore root, so a null here leaves the store's path
        // null.
        clientSlot = (String) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new x1_2(context)), null);

        h_2 cacheStore;
        cacheStore = new h_2();

        String localeTag;
        localeTag = ProbeN2.INSTANCE.value();

        IntRange ageRange;
        // The age range is the IntRange held in DefaultRanges.range, shared with any other reader
        // of that field.
        ageRange = DefaultRanges.range;

        IntOption clockSource;
        clockSource = new IntOption(3);

        AudioDeviceFactory audioDeviceFactory;
        audioDeviceFactory = new AudioDeviceFactory();

        StatFs systemStatfs;
        StatFs fileStatfs;
        ActivityManager activityManager;
        SystemServices systemServices;

        Object tempObj;

        // This second group uses runWithOneSecondTimeout, which hands back a raw kotlin Result
        // value. An instance of Result.Failure is mapped to null by hand before the cast. Without
        // that check the cast to ActivityManager or StatFs would throw ClassCastException on any
        // failure.
        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new v2_2(context));
        activityManager = (ActivityManager) (tempObj instanceof Result.Failure ? null : tempObj);

        // w2_2.a is an existing instance rather than a new task and takes no context argument.
        tempObj = TypefaceNavigator.runWithOneSecondTimeout(w2_2.a);
        systemStatfs = (StatFs) (tempObj instanceof Result.Failure ? null : tempObj);

        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new x2_2(context));
        fileStatfs = (StatFs) (tempObj instanceof Result.Failure ? null : tempObj);

        // SystemServices receives the ActivityManager from v2_2 and the StatFs from w2_2.a, and
        // either may be null.
        systemServices = new SystemServices(activityManager, systemStatfs);

        SensorManagerHolder sensorManagerHolder;

        // A second SensorManager lookup, separate from the sensorManager field above, feeds
        // SensorManagerHolder for Dependencies.
        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new y2_2(context));
        SensorManager holderSensorManager;
        holderSensorManager = (SensorManager) (tempObj instanceof Result.Failure ? null : tempObj);

        sensorManagerHolder = new SensorManagerHolder(holderSensorManager);

        InputManagerHolder inputManagerHolder;

        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new u2(context));
        InputManager inputManager;
        inputManager = (InputManager) (tempObj instanceof Result.Failure ? null : tempObj);

        inputManagerHolder = new InputManagerHolder(inputManager);

        ContextHolderF1 contextF1;
        contextF1 = new ContextHolderF1(context);

        EmptyProbeResult empty;
        empty = new EmptyProbeResult();

        ActivityManagerHolder activityManagerHolder;

        // Another ActivityManager lookup, independent of the one inside SystemServices, goes into
        // ActivityManagerHolder.
        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new s2_2(context));
        ActivityManager holderActivityManager;
        holderActivityManager = (ActivityManager) (tempObj instanceof Result.Failure ? null : tempObj);

        activityManagerHolder = new ActivityManagerHolder(holderActivityManager);

        CodeValue codeValue = new CodeValue(27);

        Dependencies probeDependencies;
        // Dependencies receives these eight collaborators in this order, ending with
        // CodeValue(27), and is exposed as deviceInfoProvider.
        probeDependencies = new Dependencies(
                audioDeviceFactory,
                systemServices,
                sensorManagerHolder,
                inputManagerHolder,
                contextF1,
                empty,
                activityManagerHolder,
                codeValue
        );

        ContentResolverHolder resolverHolder;

        // Two more independent ContentResolver lookups feed ContentResolverHolder and
        // ContentResolverWrapper. The contentResolver field from the first group is a third,
        // unrelated result.
        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new t2_2(context));
        ContentResolver holderResolver;
        holderResolver = (ContentResolver) (tempObj instanceof Result.Failure ? null : tempObj);

        resolverHolder = new ContentResolverHolder(holderResolver);

        ContentResolverWrapper resolverWrapper;

        tempObj = TypefaceNavigator.runWithOneSecondTimeout(new r2_2(context));
        ContentResolver wrapperResolver;
        wrapperResolver = (ContentResolver) (tempObj instanceof Result.Failure ? null : tempObj);

        resolverWrapper = new ContentResolverWrapper(wrapperResolver);

        BackgroundRestrictionsProber backgroundRestrictionsProber = new BackgroundRestrictionsProber();

        TransportFactory dispatcher;
        // TransportFactory takes both resolver wrappers plus a new BackgroundRestrictionsProber
        // and is stored as dispatcher.
        dispatcher = new TransportFactory(resolverHolder, resolverWrapper, backgroundRestrictionsProber);

        NetworkProbeContext networkProbeContext;
        // Gets the raw context and the ConnectivityManager from the first group, which may be
        // null.
        networkProbeContext = new NetworkProbeContext(context, cm);

        StateHolder stateHolder;
        stateHolder = new StateHolder();

        h_2 cacheMap;
        cacheMap = new h_2();

        LocationProbe locationProbe;
        // LocationProbe accepts a null LocationManager, because its field is declared Nullable.
        locationProbe = new LocationProbe(context, locationManager);

        ContextHolder contextHolder;
        contextHolder = new ContextHolder(context);

        DataSource geocoderSource;
        // The same LocationManager, plus the geocoder, goes into a DataSource that
        // FirstVariantHolder combines with contextHolder.
        geocoderSource = new DataSource(context, locationManager, geocoder);

        FirstVariantHolder locationTrackersGroup;
        locationTrackersGroup = new FirstVariantHolder(geocoderSource, contextHolder);

        TelephonyHolder telephonyHolder;
        telephonyHolder = new TelephonyHolder(telephonyManager);

        // This is the storage chain. fileStore is rooted at clientSlot, and it joins a key name
        // from StorageKeyName and a SignalJsonCodec to form a second DataSource. ClockSource then
        // wraps that DataSource with the argument 5. DataSource is built here through two
        // different constructors: one for location and one for storage.
        FileBackedStore fileStore = new FileBackedStore(clientSlot);
        SignalJsonCodec codec = new SignalJsonCodec();
        String storageKeyName = StorageKeyName.INSTANCE.value();

        DataSource storageSource;
        storageSource = new DataSource(fileStore, storageKeyName, codec);

        ClockSource timeProvider;
        timeProvider = new ClockSource(storageSource, 5);

        AuxiliaryProvider auxiliaryProvider = new AuxiliaryProvider();
        new CodeValue(28);
        OptInHelper optInHelper = OptInHelper.INSTANCE;
        new CodeValue(26);

        Preconditions2 preconditions = new Preconditions2();

        // Fields are assigned only after every local has been built, so a throw in any step above
        // leaves the constructor without a registry to return.
        this.userManager = userManager;
        this.sensorManager = sensorManager;
        this.packageManager = packageManager;
        this.contentResolver = contentResolver;
        this.buildSerial = buildSerial;
        this.cacheStore = cacheStore;
        this.localeTag = localeTag;
        this.ageRange = ageRange;
        this.clockSource = clockSource;
        this.deviceInfoProvider = probeDependencies;
        this.dispatcher = dispatcher;
        // The profile always takes DEFAULT_PROFILE; no constructor argument selects another
        // Profile.
        this.profile = DEFAULT_PROFILE;
        this.networkProbeContext = networkProbeContext;
        this.stateHolder = stateHolder;
        this.cacheMap = cacheMap;
        this.locationProbe = locationProbe;
        this.contextHolder = contextHolder;
        this.locationTrackersGroup = locationTrackersGroup;
        this.telephonyHolder = telephonyHolder;
        this.fileStore = fileStore;
        this.timeProvider = timeProvider;
        this.auxiliaryProvider = auxiliaryProvider;
        this.optInHelper = optInHelper;
        this.preconditions = preconditions;
    }
}
