/*
 * Builds one device report by reading stored and freshly gathered values from a
 * DeviceSignalCollector, turning each into a signal tagged with a present or empty result code,
 * and sending the resulting list to the configured endpoints. Control runs in one pass through
 * collect. A deadline is set, the 46 signal slots are filled in a fixed order, null slots are
 * dropped, and the endpoints are tried one by one through the RequestExecutor until a send
 * succeeds. The deadline is checked before collecting, after collecting and before each send, and
 * an expiry at any of these points returns a TimeoutError at once.
 */
package app.data2

import com.zalmeza.android.fpjs_pro_internal.b_2
import com.zalmeza.android.fpjs_pro_internal.d3_2
import com.zalmeza.android.fpjs_pro_internal.d5_2
import com.zalmeza.android.fpjs_pro_internal.ec
import com.zalmeza.android.fpjs_pro_internal.fc
import com.zalmeza.android.fpjs_pro_internal.g1_2
import com.zalmeza.android.fpjs_pro_internal.g_2
import com.zalmeza.android.fpjs_pro_internal.gg
import com.zalmeza.android.fpjs_pro_internal.h0_2
import com.zalmeza.android.fpjs_pro_internal.h1_2
import com.zalmeza.android.fpjs_pro_internal.h_2
import com.zalmeza.android.fpjs_pro_internal.hc
import com.zalmeza.android.fpjs_pro_internal.hg
import com.zalmeza.android.fpjs_pro_internal.i0_2
import com.zalmeza.android.fpjs_pro_internal.ic
import com.zalmeza.android.fpjs_pro_internal.ig
import com.zalmeza.android.fpjs_pro_internal.j0_2
import com.zalmeza.android.fpjs_pro_internal.j5
import com.zalmeza.android.fpjs_pro_internal.jc
import com.zalmeza.android.fpjs_pro_internal.jh
import com.zalmeza.android.fpjs_pro_internal.k2_2
import com.zalmeza.android.fpjs_pro_internal.k5_2
import com.zalmeza.android.fpjs_pro_internal.k_2
import com.zalmeza.android.fpjs_pro_internal.kc
import com.zalmeza.android.fpjs_pro_internal.kf
import com.zalmeza.android.fpjs_pro_internal.kh
import com.zalmeza.android.fpjs_pro_internal.l2_2
import com.zalmeza.android.fpjs_pro_internal.lc
import com.zalmeza.android.fpjs_pro_internal.m2_2
import com.zalmeza.android.fpjs_pro_internal.mc
import com.zalmeza.android.fpjs_pro_internal.mg
import com.zalmeza.android.fpjs_pro_internal.mh
import com.zalmeza.android.fpjs_pro_internal.n2_2
import com.zalmeza.android.fpjs_pro_internal.nc
import com.zalmeza.android.fpjs_pro_internal.o3_2
import com.zalmeza.android.fpjs_pro_internal.oc
import com.zalmeza.android.fpjs_pro_internal.pc
import com.zalmeza.android.fpjs_pro_internal.qc
import com.zalmeza.android.fpjs_pro_internal.rc
import com.zalmeza.android.fpjs_pro_internal.s5_2
import com.zalmeza.android.fpjs_pro_internal.sc
import com.zalmeza.android.fpjs_pro_internal.t4_2
import com.zalmeza.android.fpjs_pro_internal.t_2
import com.zalmeza.android.fpjs_pro_internal.tc
import com.zalmeza.android.fpjs_pro_internal.tg
import com.zalmeza.android.fpjs_pro_internal.uc
import com.zalmeza.android.fpjs_pro_internal.ug
import com.zalmeza.android.fpjs_pro_internal.vc
import com.zalmeza.android.fpjs_pro_internal.wc
import com.zalmeza.android.fpjs_pro_internal.xc
import com.zalmeza.android.fpjs_pro_internal.zc
import com.zalmeza.android.fpjs_pro_internal.FirstVariant
import com.zalmeza.android.fpjs_pro_internal.SecondVariant
import com.zalmeza.android.fpjs_pro_internal.ThirdVariant
import com.zalmeza.android.fpjs_pro_internal.FourthVariant
import errors.RequestError
import errors.TimeoutError
import outcomes.currentTimeMillisOrNull
import outcomes.flattenOutcome
import outcomes.runCatchingOutcome
import outcomes.runCatchingResult
import outcomes.runGuarded
import outcomes.toOutcome
import outcomes.valueOrDefault
import outcomes.valueOrNull

/**
 * Holds the send settings shared by every report: the executor that performs sends, the ordered
 * endpoint list, the key, the optional origin, the debug flag and the extra values, all passed
 * into each request unchanged.
 */
class DeviceReportBuilder(
    @JvmField val context: RequestExecutor,
    @JvmField val endpoints: ArrayList<String>,
    @JvmField val apiKey: String,
    @JvmField val origin: String?,
    @JvmField val debugMode: Boolean,
    @JvmField val extras: List<*>
) {
    /**
     * Returns the first successful send outcome, a TimeoutError outcome when the deadline has
     * passed at a checkpoint, or the last failed send. With an empty endpoint list it returns the
     * initial RequestError outcome. The timeout is added in milliseconds to the current clock, and
     * a null timeout or an unreadable clock leaves the deadline null.
     */
    fun collect(
        collector: DeviceSignalCollector,
        otherResults: Map<String, Any?>,
        requestId: String?,
        timeout: Int?,
        startTimeRecorder: k2_2,
        endTimeRecorder: l2_2,
        startMillisRecorder: m2_2,
        endMillisRecorder: n2_2
    ): Outcome<*, *> {
        // These two codes are reused by nearly every slot. The empty code marks a signal whose
        // value was null, missing or failed, and the present code marks one that holds a value.
        val emptyCode = ResultCodeEmpty
        val presentCode = ResultCodePresent

        // Example: a clock of 1000 and a timeout of 500 give an absolute deadline of 1500. If
        // either of them is null, the deadline stays null.
        val currentTime = currentTimeMillisOrNull()
        val timeout = if (currentTime != null && timeout != null) {
            currentTime + timeout
        } else {
            null
        }

        // The same ExpiryCheck is consulted again after collection and before each endpoint, so
        // every checkpoint compares against one absolute deadline.
        val deadline = ExpiryCheck(timeout)
        if (deadline.isExpired()) {
            return ErrorResult(TimeoutError())
        }

        // Collection is bracketed by this call and endTimeRecorder further down. The early timeout
        // return above happens before either recorder runs.
        startTimeRecorder.invoke()
        val store = collector.store

        // A failed store read keeps its error, and valueOrNull then yields null, so both
        // identification signals fall back to a null value with the empty code.
        val storedPair = when (val outcome = store.c(IdentificationKey.key())) {
            is SuccessResult -> SuccessResult(Pair(outcome.value.first, outcome.value.second))
            is ErrorResult -> outcome
        }
        val identificationData = valueOrNull(storedPair)

        // Each half is checked on its own. A stored pair with only the second half set yields an
        // empty-coded first signal and a present-coded second one.
        val probeFirst = SignalField(
            IdentificationFirstKey.key(),
            identificationData?.first?.toString(),
            if (identificationData?.first == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        val probeSecond = SignalEntry(
            IdentificationSecondKey.key(),
            identificationData?.second?.toString(),
            if (identificationData?.second == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        val identification = Pair(probeFirst, probeSecond)

        // Uses the same pattern as the pair above, for three stored timing values, each of which
        // is turned into a string or left null.
        val storedTiming = when (val outcome = store.c(TimingKey.key())) {
            is SuccessResult -> SuccessResult(Triple(outcome.value.first, outcome.value.second, outcome.value.third))
            is ErrorResult -> outcome
        }
        val timingData = valueOrNull(storedTiming)

        val timing0 = SignalField(
            TimingFirstKey.key(),
            timingData?.first?.toString(),
            if (timingData?.first == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        val timing1 = SignalField(
            TimingSecondKey.key(),
            timingData?.second?.toString(),
            if (timingData?.second == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        val timing2 = SignalField(
            TimingThirdKey.key(),
            timingData?.third?.toString(),
            if (timingData?.third == null) {
                emptyCode
            } else {
                presentCode
            }
        )

        val timing = Triple(timing0, timing1, timing2)

        // Display values follow the same rule, but the first two slots use SignalItem and the
        // third uses SignalField, so the signal class differs by position.
        val storedDisplay = when (val outcome = store.c(DisplayKey.key())) {
            is SuccessResult -> SuccessResult(Triple(outcome.value.first, outcome.value.second, outcome.value.third))
            is ErrorResult -> outcome
        }
        val displayData = valueOrNull(storedDisplay)

        val display0 = SignalItem(
            DisplayFirstKey.key(),
            displayData?.first?.toString(),
            if (displayData?.first == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        val display1 = SignalItem(
            DisplaySecondKey.key(),
            displayData?.second?.toString(),
            if (displayData?.second == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        val display2 = SignalField(
            DisplayThirdKey.key(),
            displayData?.third?.toString(),
            if (displayData?.third == null) {
                emptyCode
            } else {
                presentCode
            }
        )

        val display = Triple(display0, display1, display2)

        // The slot positions 0 to 45 fix the order of signals in the report, and listOfNotNull
        // drops any slot left null before sending.
        val values = arrayOfNulls<Signal>(46)
        val sources = collector.sources

        // A failed read falls back to the empty string. The predicate's Boolean result then picks
        // between a null value with the empty code and the converted value with the present code.
        val firstText = runCatchingResult(ec.a).getOrDefault("")
        val firstTextKey = FirstTextKey.key()
        val isMissing = oc.a
        val toValue = xc.a
        values[0] = if (isMissing.invoke(firstText) as Boolean) {
            Signal(firstTextKey, null, emptyCode)
        } else {
            Signal(firstTextKey, toValue.invoke(firstText), presentCode)
        }

        // Has the same shape as slot 0 but with its own predicate; the converter toValue is shared
        // by the text, size, name and number slots.
        val secondText = runCatchingResult(fc.a).getOrDefault("")
        val secondTextKey = SecondTextKey.key()
        values[1] = if (pc.a.invoke(secondText) as Boolean) {
            Signal(secondTextKey, null, emptyCode)
        } else {
            Signal(secondTextKey, toValue.invoke(secondText), presentCode)
        }

        val sizeSource = sources.sizeSource
        // Both size reads use the same source and default to 0L on failure, so a failed read and a
        // real zero reach the predicate as the same value.
        val firstSize = runCatchingResult(k5_2(sizeSource)).getOrDefault(0L)
        val firstSizeKey = FirstSizeKey.key()
        values[2] = if (qc.a.invoke(firstSize) as Boolean) {
            Signal(firstSizeKey, null, emptyCode)
        } else {
            Signal(firstSizeKey, toValue.invoke(firstSize), presentCode)
        }

        val secondSize = runCatchingResult(j5(sizeSource)).getOrDefault(0L)
        val secondSizeKey = SecondSizeKey.key()
        values[3] = if (rc.a.invoke(secondSize) as Boolean) {
            Signal(secondSizeKey, null, emptyCode)
        } else {
            Signal(secondSizeKey, toValue.invoke(secondSize), presentCode)
        }

        // On failure Descriptor.DEFAULT is used. The value is wrapped and then read back from the
        // wrapper before the check.
        val descriptor = runCatchingResult(j0_2(sources.descriptorSource)).getOrDefault(Descriptor.DEFAULT)
        val descriptorWrapper = DescriptorWrapper(descriptor)
        val descriptorKey = DescriptorKey.key()
        val isMissingDescriptor = mc.a
        val toDescriptorValue = nc.a
        val wrappedDescriptor = descriptorWrapper.descriptor
        values[4] = if (isMissingDescriptor.invoke(wrappedDescriptor) as Boolean) {
            Signal(descriptorKey, null, emptyCode)
        } else {
            Signal(descriptorKey, toDescriptorValue.invoke(wrappedDescriptor), presentCode)
        }

        // One missing-list predicate serves all three list slots, while each list gets its own
        // converter built through ic. A failed read reaches the check as an empty list.
        val firstList = runCatchingResult(kf(sources.firstListSource)).getOrDefault(emptyList())
        val firstListKey = FirstListKey.key()
        val isMissingList = hc.a
        val toFirstListValue = ic(jc.a)
        values[5] = if (isMissingList.invoke(firstList) as Boolean) {
            Signal(firstListKey, null, emptyCode)
        } else {
            Signal(firstListKey, toFirstListValue.invoke(firstList), presentCode)
        }

        val secondList = runCatchingResult(o3_2(sources.secondListSource)).getOrDefault(emptyList())
        val secondListKey = SecondListKey.key()
        val toSecondListValue = ic(kc.a)
        values[6] = if (isMissingList.invoke(secondList) as Boolean) {
            Signal(secondListKey, null, emptyCode)
        } else {
            Signal(secondListKey, toSecondListValue.invoke(secondList), presentCode)
        }

        val nameSource = sources.nameSource
        val firstName = runCatchingResult(g_2(nameSource)).getOrDefault("")
        val firstNameKey = FirstNameKey.key()
        values[7] = if (sc.a.invoke(firstName) as Boolean) {
            Signal(firstNameKey, null, emptyCode)
        } else {
            Signal(firstNameKey, toValue.invoke(firstName), presentCode)
        }

        val secondName = runCatchingResult(h_2(nameSource)).getOrDefault("")
        val secondNameKey = SecondNameKey.key()
        values[8] = if (tc.a.invoke(secondName) as Boolean) {
            Signal(secondNameKey, null, emptyCode)
        } else {
            Signal(secondNameKey, toValue.invoke(secondName), presentCode)
        }

        val thirdList = runCatchingResult(t_2(sources.thirdListSource)).getOrDefault(emptyList())
        val thirdListKey = ThirdListKey.key()
        val toThirdListValue = ic(lc.a)
        values[9] = if (isMissingList.invoke(thirdList) as Boolean) {
            Signal(thirdListKey, null, emptyCode)
        } else {
            Signal(thirdListKey, toThirdListValue.invoke(thirdList), presentCode)
        }

        val sourceText = runCatchingResult(d3_2(sources.textSource)).getOrDefault("")
        val sourceTextKey = SourceTextKey.key()
        values[10] = if (uc.a.invoke(sourceText) as Boolean) {
            Signal(sourceTextKey, null, emptyCode)
        } else {
            Signal(sourceTextKey, toValue.invoke(sourceText), presentCode)
        }

        val staticText = runCatchingResult(h0_2.a).getOrDefault("")
        val staticTextKey = StaticTextKey.key()
        values[11] = if (vc.a.invoke(staticText) as Boolean) {
            Signal(staticTextKey, null, emptyCode)
        } else {
            Signal(staticTextKey, toValue.invoke(staticText), presentCode)
        }

        // This read defaults to the Int 0 rather than 0L, unlike the size reads.
        val staticNumber = runCatchingResult(i0_2.a).getOrDefault(0)
        val staticNumberKey = StaticNumberKey.key()
        values[12] = if (wc.a.invoke(staticNumber) as Boolean) {
            Signal(staticNumberKey, null, emptyCode)
        } else {
            Signal(staticNumberKey, toValue.invoke(staticNumber), presentCode)
        }

        // Slots 13 and 14 take the cached lists as they stand, without a converter. An empty list
        // gets the empty code but is still sent as the value.
        val cachedLists = collector.cachedLists
        val firstCached = cachedLists.value
        values[13] = SignalItem(
            CachedFirstListKey.key(),
            firstCached.firstList,
            if (cachedLists.value.firstList.isEmpty()) {
                emptyCode
            } else {
                presentCode
            }
        )
        val secondCached = cachedLists.value
        values[14] = SignalField(
            CachedSecondListKey.key(),
            secondCached.secondList,
            if (cachedLists.value.secondList.isEmpty()) {
                emptyCode
            } else {
                presentCode
            }
        )

        // Each settings slot calls collector.settings() twice, once for the value and once for the
        // null test. A null setting gives a null value with the empty code.
        values[15] = SignalEntry(
            SettingsNumberKey.key(),
            collector.settings().number,
            if (collector.settings().number == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        values[16] = SignalValue(
            SettingsFirstFlagKey.key(),
            collector.settings().firstFlag,
            if (collector.settings().firstFlag == null) {
                emptyCode
            } else {
                presentCode
            }
        )
        values[17] = SignalItem(
            SettingsSecondFlagKey.key(),
            collector.settings().secondFlag,
            if (collector.settings().secondFlag == null) {
                emptyCode
            } else {
                presentCode
            }
        )

        // The lookup runs only when lookupId is set, and a guarded failure becomes
        // LookupResult(null). So a missing id, a failure, a null value and an empty string all end
        // with the empty code.
        val lookup = collector.lookupId?.let {
            valueOrDefault(runGuarded(7, 0L, zc(collector.client, it)), LookupResult(null))
        }
        values[18] = SignalItem(
            LookupKey.key(),
            lookup?.value,
            if (lookup?.value.isNullOrEmpty()) {
                emptyCode
            } else {
                presentCode
            }
        )

        // Places the stored pairs and triples built above into slots 19 to 26, after the live
        // reads.
        values[19] = identification.first
        values[20] = identification.second

        values[21] = timing.first
        values[22] = timing.second
        values[23] = timing.third

        values[24] = display.first
        values[25] = display.second
        values[26] = display.third

        // Failures of the provider read become null through valueOrNull, and null or empty text
        // takes the empty code; the fixed text below works the same way.
        val providerText = valueOrNull(runCatchingOutcome(mh(collector.textProvider)))
        values[27] = SignalRecord(
            ProviderTextKey.key(),
            providerText,
            if (providerText.isNullOrEmpty()) {
                emptyCode
            } else {
                presentCode
            }
        )
        val fixedText = valueOrNull(runCatchingOutcome(k_2.a))
        values[28] = SignalValue(
            FixedTextKey.key(),
            fixedText,
            if (fixedText.isNullOrEmpty()) {
                emptyCode
            } else {
                presentCode
            }
        )
        // The guarded read falls back to an empty string, so a failure and empty text both yield
        // the empty code while the empty string is still sent as the value.
        val guardedText = valueOrDefault(runGuarded(7, 0L, ug.a), "")
        values[29] = SignalRecord(
            GuardedTextKey.key(),
            guardedText,
            if (guardedText.isNullOrEmpty()) {
                emptyCode
            } else {
                presentCode
            }
        )

        // Unexpected exceptions become the catch-all failure before the known failures are mapped to codes.
        val checks = collector.checks
        // The result goes through flattenOutcome before the when below, which covers exactly four
        // failure kinds.
        val firstCheck = flattenOutcome(
            when (val outcome = runCatchingOutcome(jh(checks))) {
                is SuccessResult -> outcome
                is ErrorResult -> ErrorResult(UnexpectedFailure)
            }
        )
        // A successful check is sent with the present code. Each failure kind keeps a null value
        // and maps to its own code, and the unexpected case shares the empty code.
        values[30] = when (firstCheck) {
            is SuccessResult -> SignalValue(firstCheck.value, presentCode)
            is ErrorResult -> SignalValue(
                null as Boolean?,
                when (firstCheck.error) {
                    BlockedFailure -> ResultCodeBlocked
                    UnsupportedFailure -> ResultCodeUnsupported
                    DisabledFailure -> ResultCodeDisabled
                    UnexpectedFailure -> emptyCode
                }
            )
        }

        // The second check has only two failure kinds. Blocked maps to the blocked code, and
        // anything unexpected, including a thrown exception, maps to the empty code.
        val secondCheck = flattenOutcome(
            when (val outcome = runCatchingOutcome(kh(checks))) {
                is SuccessResult -> outcome
                is ErrorResult -> ErrorResult(UnexpectedCheckFailure)
            }
        )
        values[31] = when (secondCheck) {
            is SuccessResult -> SignalField(secondCheck.value, presentCode)
            is ErrorResult -> SignalField(
                null as Boolean?,
                when (secondCheck.error) {
                    BlockedCheckFailure -> ResultCodeBlocked
                    UnexpectedCheckFailure -> emptyCode
                }
            )
        }

        // Each entry becomes a two-key map of name and flag, and any failure drops the whole list
        // and sends null with the empty code. The trailing 4 is passed unchanged to SignalItem in
        // both branches.
        val entriesOutcome = runCatchingOutcome(s5_2(collector.entrySource))
        values[32] = when (entriesOutcome) {
            is SuccessResult -> SignalItem(
                entriesOutcome.value.map { entry ->
                    mapOf(
                        Pair(EntryNameKey.key(), entry.name),
                        Pair(EntryFlagKey.key(), entry.flag)
                    )
                },
                presentCode,
                4
            )
            is ErrorResult -> SignalItem(null, emptyCode, 4)
        }

        // Each line is cleaned with the pattern and stripped of blank lines.
        val linesOutcome = when (val outcome = runCatchingOutcome(mg.a)) {
            is SuccessResult -> try {
                // The pattern is fetched and compiled again for every line, and any throw here,
                // such as from an invalid pattern, turns the whole slot into an error. Example: if
                // replacement leaves a, then a blank line, then b, the blank line is removed and a
                // and b are joined with the separator.
                val cleaned = outcome.value.map { line ->
                    val pattern = LinePatternKey.key()
                    Regex(pattern).replace(line, LineReplacementKey.key())
                        .lines()
                        .filter { it.isNotBlank() }
                        .joinToString(LineSeparatorKey.key())
                }
                SuccessResult(cleaned.toList())
            } catch (e: Throwable) {
                ErrorResult(e)
            }
            is ErrorResult -> outcome
        }
        values[33] = when (linesOutcome) {
            is SuccessResult -> SignalEntry(linesOutcome.value, presentCode)
            is ErrorResult -> SignalEntry(null as List<String>?, emptyCode)
        }

        // Locations are only read when the settings allow it.
        val locationSettings = collector.locationSettings
        val locationSource = collector.locationSource
        // Throwing when the settings are disabled makes runCatching fail, and valueOrDefault below
        // turns that failure into an empty list. When enabled, the single guarded reading comes
        // first (dropped if toEntry gives null), followed by the known locations.
        val locationResult = runCatching {
            if (!locationSettings.enabled) {
                throw Exception()
            }
            val knownLocations = locationSource.knownLocations()
            listOf(
                listOfNotNull(
                    LocationSource.toEntry(
                        valueOrDefault(runGuarded(7, 0L, t4_2(locationSource)), null),
                        LocationSourceKey.key()
                    )
                ),
                knownLocations
            ).flatten()
        }
        val locations = valueOrDefault(toOutcome(locationResult), emptyList())
        val locationEntries = locations.map { location ->
            mapOf(
                Pair(LocationNameKey.key(), location.name),
                Pair(LocationTimeKey.key(), location.timestamp)
            )
        }
        // Unlike most slots, this one always carries the present code, even when the list is empty
        // because reading was disabled or failed.
        values[34] = SignalRecord(LocationsKey.key(), locationEntries, presentCode)

        // Kinds map to fixed codes, PrimaryKind to 0 and SecondaryKind to 1. A failed guarded read
        // gives an empty list, which is still sent with the present code.
        val kinds = valueOrDefault(runGuarded(7, 0L, d5_2(collector.kindSource)), emptyList())
        val kindCodes = kinds.map { kind ->
            when (kind) {
                PrimaryKind -> 0
                SecondaryKind -> 1
            }
        }
        values[35] = SignalRecord(KindsKey.key(), kindCodes, presentCode)

        val stateSource = collector.stateSource
        // Slots 36 and 38 pass a fixed trailing number, 1 and 3, to SignalEntry in both branches,
        // and fall back to a null value with the empty code on failure.
        values[36] = when (val outcome = runCatchingOutcome(gg(stateSource))) {
            is SuccessResult -> SignalEntry(outcome.value, presentCode, 1)
            is ErrorResult -> SignalEntry(null, emptyCode, 1)
        }
        // Variants are sent as fixed numbers, from FirstVariant as 0 through FourthVariant as 3. A
        // failure sends a null Int with the empty code.
        values[37] = when (val outcome = runCatchingOutcome(hg(collector.stateSource))) {
            is SuccessResult -> SignalValue(
                when (outcome.value) {
                    FirstVariant -> 0
                    SecondVariant -> 1
                    ThirdVariant -> 2
                    FourthVariant -> 3
                },
                presentCode
            )
            is ErrorResult -> SignalValue(null as Int?, emptyCode)
        }
        values[38] = when (val outcome = runCatchingOutcome(ig(stateSource))) {
            is SuccessResult -> SignalEntry(outcome.value, presentCode, 3)
            is ErrorResult -> SignalEntry(null, emptyCode, 3)
        }

        values[39] = when (val outcome = runCatchingOutcome(tg(collector.countSource))) {
            is SuccessResult -> SignalField(outcome.value, presentCode)
            is ErrorResult -> SignalField(null as Int?, emptyCode)
        }

        // Slots 40 to 45 are built entirely by the collector, and if one returns null it is left
        // out of the list.
        values[40] = collector.baseSignal()
        values[41] = collector.detailSignal()
        values[42] = collector.stateSignal()
        values[43] = collector.summarySignal()
        values[44] = collector.flagSignal()
        values[45] = collector.infoSignal()

        // Collection ends here, and the second expiry check below returns before any identity read
        // or send if gathering used up the time.
        val signals = listOfNotNull(*values)
        endTimeRecorder.invoke()

        if (deadline.isExpired()) {
            return ErrorResult(TimeoutError())
        }

        // The cast requires the holder's source to be an IdentitySource, and a failed identity
        // read falls back to the empty string. The identity and both identifiers are read once and
        // reused for every endpoint.
        val identitySource = collector.identityHolder.source as IdentitySource
        val identity = runCatchingResult(b_2(identitySource)).getOrDefault("")
        val firstIdentifier = collector.firstIdentifier()
        val secondIdentifier = collector.secondIdentifier()

        // Tries each endpoint in turn until one succeeds.
        var result: Outcome<*, *> = ErrorResult(RequestError(null, 3))
        // forEachIndexed is inline, so the return inside the lambda leaves collect itself. After
        // the first success the remaining endpoints are skipped, while a failure moves on to the
        // next one, so the last failure is what gets returned.
        endpoints.forEachIndexed { index, endpoint ->
            if (result !is SuccessResult) {
                if (deadline.isExpired()) {
                    return ErrorResult(TimeoutError())
                }
                // A fresh request is built for each endpoint and differs only in the endpoint; the
                // signals and other inputs are shared.
                val requestDetails = SignalRequest(
                    endpoint,
                    apiKey,
                    identity,
                    firstIdentifier,
                    secondIdentifier,
                    firstIdentifier,
                    signals,
                    otherResults,
                    origin,
                    debugMode,
                    extras,
                    requestId
                )
                // The remaining time is recomputed for each attempt. Example: a deadline of 1500
                // and a clock of 1320 give 180 ms, and with no deadline or no clock it is null.
                val remainingMillis = deadline.deadlineMillis?.let { end ->
                    currentTimeMillisOrNull()?.let { now -> end - now }
                }
                // A value outside the Int range becomes null instead of being truncated by toInt.
                val remainingTimeout = remainingMillis?.let {
                    if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else null
                }
                // The endpoint index is handed together with the millis recorders to g1_2 and
                // h1_2, and their results are passed to send alongside the request and timeout.
                result = context.send(
                    requestDetails,
                    remainingTimeout,
                    g1_2(index, startMillisRecorder),
                    h1_2(index, endMillisRecorder)
                )
            }
        }
        // Reached once every endpoint has been passed over. It holds the success, the last
        // failure, or the initial RequestError when the endpoint list is empty.
        return result
    }
}
