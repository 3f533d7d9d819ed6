/*
 * Maps each singleton NameKey subclass to a fixed position in the shared EncodedNameTable.names
 * list and turns the bytes stored there into a String. Both value() and decodeName() do this work.
 * decodeName() first gets the Transform held by the static decoder Lazy. It then walks an equals
 * chain to find the key's position. If the table is too short, it returns the subclass's simple
 * name. Otherwise it passes the entry through the Transform and reads the result as UTF-8. Every
 * subclass shares the decoder, the table and the chain's order, so a key's text depends on all
 * three lining up.
 */
package app.data2;

import com.zalmeza.android.fpjs_pro_internal.r8;

import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

/**
 * The subclasses shown carry no state; each exposes one INSTANCE, and that object is what
 * decodeName compares against. equals is not overridden in NameKey or the shown subclasses, so it
 * matches by identity. A freshly constructed FirstVariant, for example, is not
 * FirstVariant.INSTANCE, matches no branch, and ends in NoWhenBranchMatchedException.
 */
public abstract class NameKey
{
    /**
     * The Lazy is built from r8.a on the first getValue() call and then reused. Kotlin's
     * lazy(initializer) defaults to synchronized mode, so concurrent first calls still run the
     * initializer once. decodeName casts the held value to Transform, so anything else there makes
     * that cast throw ClassCastException. Being static, this one Transform serves every subclass.
     */
    public static final Lazy decoder = LazyKt.lazy(r8.a);

    /** The shared name key the device and camera readers ask for (the SDK's key of that name). */
    public static final InstanceKey instance = DeviceNameKey.instance;

    /** The key's name, as the SDK's readers ask for it. */
    public final String value()
    {
        // Nothing is cached. Each call repeats the chain walk and, when the table holds the entry,
        // the Transform and the UTF-8 decoding, so callers that read the name often pay that cost
        // each time.
        return decodeName();
    }

    // Picks this key's encoded entry by its position in the table and decodes it to UTF-8 text.
    public final String decodeName()
    {
        Lazy lazyHolder = decoder;
        // The Transform is fetched before the index is known. A key that ends in the class-name
        // fallback or in NoWhenBranchMatchedException still forces the Lazy to initialize, so any
        // failure inside r8.a surfaces here first.
        Transform overlayPolicy = (Transform) lazyHolder.getValue();
        // This is a shared static list that this method reads but never changes. A key's position
        // in it is the only link between the key and its bytes.
        ArrayList<byte[]> arrayList = EncodedNameTable.names;

        // Placeholder only: every branch below either sets index or throws, so this 0 is never
        // used as a result.
        int index = 0;

        // The chain is tried top to bottom and stops at the first match, so the key at position
        // 175 costs 176 equals calls. Branch position is table position. Inserting or reordering a
        // branch moves every later key onto a different table entry, so a new key needs both a
        // branch here and its bytes at the same position in EncodedNameTable.names.
        if (equals(SlotVariant000.INSTANCE))
        {
            index = 0;
        }
        else if (equals(SignalProbeG.INSTANCE))
        {
            index = 1;
        }
        else if (equals(ProbeG.INSTANCE))
        {
            index = 2;
        }
        else if (equals(ProbeF0.INSTANCE))
        {
            index = 3;
        }
        else if (equals(FourthVariant.INSTANCE))
        {
            // Example: FourthVariant.INSTANCE fails the first four tests, matches the fifth, and
            // reads table entry 4.
            index = 4;
        }
        else if (equals(ProbeN3.INSTANCE))
        {
            index = 5;
        }
        else if (equals(SignalProbeX1.INSTANCE))
        {
            index = 6;
        }
        else if (equals(ProbeK.INSTANCE))
        {
            index = 7;
        }
        else if (equals(ProbeK2.INSTANCE))
        {
            index = 8;
        }
        else if (equals(ProbeE0.INSTANCE))
        {
            index = 9;
        }
        else if (equals(SignalProbeF0.INSTANCE))
        {
            index = 10;
        }
        else if (equals(SignalProbeO4.INSTANCE))
        {
            index = 11;
        }
        else if (equals(SignalProbeN1.INSTANCE))
        {
            index = 12;
        }
        else if (equals(SignalProbeE1.INSTANCE))
        {
            index = 13;
        }
        else if (equals(SignalProbeO2.INSTANCE))
        {
            index = 14;
        }
        else if (equals(ProbeH0.INSTANCE))
        {
            index = 15;
        }
        else if (equals(ProbeK1.INSTANCE))
        {
            index = 16;
        }
        else if (equals(SignalProbeH.INSTANCE))
        {
            index = 17;
        }
        else if (equals(SlotVariant020.INSTANCE))
        {
            index = 18;
        }
        else if (equals(SignalProbeK2.INSTANCE))
        {
            index = 19;
        }
        else if (equals(SecondVariant.INSTANCE))
        {
            // SecondVariant.INSTANCE lands at position 20, so the table needs at least 21 entries
            // for it to be decoded.
            index = 20;
        }
        else if (equals(ProbeA1.INSTANCE))
        {
            index = 21;
        }
        else if (equals(ProbeM2.INSTANCE))
        {
            index = 22;
        }
        else if (equals(SignalProbeH0.INSTANCE))
        {
            index = 23;
        }
        else if (equals(ProbeK3.INSTANCE))
        {
            index = 24;
        }
        else if (equals(ThirdVariant.INSTANCE))
        {
            // ThirdVariant.INSTANCE maps to position 25; with 25 or fewer table entries it reads
            // as "ThirdVariant".
            index = 25;
        }
        else if (equals(ProbeB1.INSTANCE))
        {
            index = 26;
        }
        else if (equals(SignalProbeT.INSTANCE))
        {
            index = 27;
        }
        else if (equals(SlotVariant028.INSTANCE))
        {
            index = 28;
        }
        else if (equals(ProbeM3.INSTANCE))
        {
            index = 29;
        }
        else if (equals(ProbeL.INSTANCE))
        {
            index = 30;
        }
        else if (equals(SlotVariant031.INSTANCE))
        {
            index = 31;
        }
        else if (equals(SignalProbeO1.INSTANCE))
        {
            index = 32;
        }
        else if (equals(SignalProbeH2.INSTANCE))
        {
            index = 33;
        }
        else if (equals(SignalProbeI3.INSTANCE))
        {
            index = 34;
        }
        else if (equals(ProbeC1.INSTANCE))
        {
            index = 35;
        }
        else if (equals(SlotVariant036.INSTANCE))
        {
            index = 36;
        }
        else if (equals(SignalProbeHLower.INSTANCE))
        {
            index = 37;
        }
        else if (equals(SignalProbeS2.INSTANCE))
        {
            index = 38;
        }
        else if (equals(ProbeE3.INSTANCE))
        {
            index = 39;
        }
        else if (equals(SignalProbeR1.INSTANCE))
        {
            index = 40;
        }
        else if (equals(SignalProbeF1.INSTANCE))
        {
            index = 41;
        }
        else if (equals(SlotVariant042.INSTANCE))
        {
            index = 42;
        }
        else if (equals(SignalProbeT4.INSTANCE))
        {
            index = 43;
        }
        else if (equals(ProbeL2.INSTANCE))
        {
            index = 44;
        }
        else if (equals(FirstVariant.INSTANCE))
        {
            // FirstVariant.INSTANCE maps to position 45: a 40-entry table gives "FirstVariant",
            // while a table with 46 or more entries decodes entry 45.
            index = 45;
        }
        else if (equals(SignalProbeL0.INSTANCE))
        {
            index = 46;
        }
        else if (equals(ProbeC3.INSTANCE))
        {
            index = 47;
        }
        else if (equals(ProbeG0.INSTANCE))
        {
            index = 48;
        }
        else if (equals(ProbeF.INSTANCE))
        {
            index = 49;
        }
        else if (equals(ProbeI.INSTANCE))
        {
            index = 50;
        }
        else if (equals(SignalProbeHigher.INSTANCE))
        {
            index = 51;
        }
        else if (equals(SignalProbeK3.INSTANCE))
        {
            index = 52;
        }
        else if (equals(SignalProbeX.INSTANCE))
        {
            index = 53;
        }
        else if (equals(SignalProbeR4.INSTANCE))
        {
            index = 54;
        }
        else if (equals(SignalProbeI0.INSTANCE))
        {
            index = 55;
        }
        else if (equals(SignalProbeG4.INSTANCE))
        {
            index = 56;
        }
        else if (equals(SignalProbeK4.INSTANCE))
        {
            index = 57;
        }
        else if (equals(SlotVariant058.INSTANCE))
        {
            index = 58;
        }
        else if (equals(SignalProbeK.INSTANCE))
        {
            index = 59;
        }
        else if (equals(ProbeA2.INSTANCE))
        {
            index = 60;
        }
        else if (equals(SignalProbeT2.INSTANCE))
        {
            index = 61;
        }
        else if (equals(ProbeC4.INSTANCE))
        {
            index = 62;
        }
        else if (equals(SignalProbeH4.INSTANCE))
        {
            index = 63;
        }
        else if (equals(SignalProbeI4.INSTANCE))
        {
            index = 64;
        }
        else if (equals(SlotVariant065.INSTANCE))
        {
            index = 65;
        }
        else if (equals(ConstantValueC.INSTANCE))
        {
            index = 66;
        }
        else if (equals(ProbeM1.INSTANCE))
        {
            index = 67;
        }
        else if (equals(ProbeJ0.INSTANCE))
        {
            index = 68;
        }
        else if (equals(SignalProbeY.INSTANCE))
        {
            index = 69;
        }
        else if (equals(SlotVariant070.INSTANCE))
        {
            index = 70;
        }
        else if (equals(ProbeD4.INSTANCE))
        {
            index = 71;
        }
        else if (equals(SignalProbeF2.INSTANCE))
        {
            index = 72;
        }
        else if (equals(SlotVariant073.INSTANCE))
        {
            index = 73;
        }
        else if (equals(ProbeE4.INSTANCE))
        {
            index = 74;
        }
        else if (equals(SignalProbeS0.INSTANCE))
        {
            index = 75;
        }
        else if (equals(SignalProbeT0.INSTANCE))
        {
            index = 76;
        }
        else if (equals(SignalProbeG0.INSTANCE))
        {
            index = 77;
        }
        else if (equals(SlotVariant078.INSTANCE))
        {
            index = 78;
        }
        else if (equals(SignalProbeX0.INSTANCE))
        {
            index = 79;
        }
        else if (equals(SlotVariant080.INSTANCE))
        {
            index = 80;
        }
        else if (equals(SignalProbeH3.INSTANCE))
        {
            index = 81;
        }
        else if (equals(SignalProbeS1.INSTANCE))
        {
            index = 82;
        }
        else if (equals(SlotVariant083.INSTANCE))
        {
            index = 83;
        }
        else if (equals(SignalProbeN2.INSTANCE))
        {
            index = 84;
        }
        else if (equals(SignalProbeN4.INSTANCE))
        {
            index = 85;
        }
        else if (equals(ProbeE1.INSTANCE))
        {
            index = 86;
        }
        else if (equals(ProbeJ2.INSTANCE))
        {
            index = 87;
        }
        else if (equals(SlotVariant088.INSTANCE))
        {
            index = 88;
        }
        else if (equals(SignalProbeM4.INSTANCE))
        {
            index = 89;
        }
        else if (equals(PairKeyTypeE.INSTANCE))
        {
            index = 90;
        }
        else if (equals(SlotVariant091.INSTANCE))
        {
            index = 91;
        }
        else if (equals(ProbeB4.INSTANCE))
        {
            index = 92;
        }
        else if (equals(ProbeH1.INSTANCE))
        {
            index = 93;
        }
        else if (equals(SignalProbeM2.INSTANCE))
        {
            index = 94;
        }
        else if (equals(SlotVariant095.INSTANCE))
        {
            index = 95;
        }
        else if (equals(SignalProbeE2.INSTANCE))
        {
            index = 96;
        }
        else if (equals(ProbeJ1.INSTANCE))
        {
            index = 97;
        }
        else if (equals(ProbeG2.INSTANCE))
        {
            index = 98;
        }
        else if (equals(SignalProbeV0.INSTANCE))
        {
            index = 99;
        }
        else if (equals(SignalProbeV.INSTANCE))
        {
            index = 100;
        }
        else if (equals(ProbeH.INSTANCE))
        {
            index = 101;
        }
        else if (equals(SignalProbeP2.INSTANCE))
        {
            index = 102;
        }
        else if (equals(SlotVariant103.INSTANCE))
        {
            index = 103;
        }
        else if (equals(ProbeI1.INSTANCE))
        {
            index = 104;
        }
        else if (equals(SignalProbeG3.INSTANCE))
        {
            index = 105;
        }
        else if (equals(ProbeB2.INSTANCE))
        {
            index = 106;
        }
        else if (equals(SignalProbeP3.INSTANCE))
        {
            index = 107;
        }
        else if (equals(SignalProbeP4.INSTANCE))
        {
            index = 108;
        }
        else if (equals(SlotVariant109.INSTANCE))
        {
            index = 109;
        }
        else if (equals(ProbeB3.INSTANCE))
        {
            index = 110;
        }
        else if (equals(SignalProbeW.INSTANCE))
        {
            index = 111;
        }
        else if (equals(SignalProbeI2.INSTANCE))
        {
            index = 112;
        }
        else if (equals(SignalProbeY1.INSTANCE))
        {
            index = 113;
        }
        else if (equals(SignalProbeF4.INSTANCE))
        {
            index = 114;
        }
        else if (equals(SlotVariant115.INSTANCE))
        {
            index = 115;
        }
        else if (equals(SignalProbeF.INSTANCE))
        {
            index = 116;
        }
        else if (equals(SlotVariant117.INSTANCE))
        {
            index = 117;
        }
        else if (equals(ProbeN2.INSTANCE))
        {
            index = 118;
        }
        else if (equals(SignalProbeQ2.INSTANCE))
        {
            index = 119;
        }
        else if (equals(SlotVariant120.INSTANCE))
        {
            index = 120;
        }
        else if (equals(SlotVariant121.INSTANCE))
        {
            index = 121;
        }
        else if (equals(SignalProbeD1.INSTANCE))
        {
            index = 122;
        }
        else if (equals(ProbeL4.INSTANCE))
        {
            index = 123;
        }
        else if (equals(SignalProbeJ.INSTANCE))
        {
            index = 124;
        }
        else if (equals(ProbeF3.INSTANCE))
        {
            index = 125;
        }
        else if (equals(SlotVariant126.INSTANCE))
        {
            index = 126;
        }
        else if (equals(SignalProbeG1.INSTANCE))
        {
            index = 127;
        }
        else if (equals(SignalProbeJ4.INSTANCE))
        {
            index = 128;
        }
        else if (equals(SignalProbeE.INSTANCE))
        {
            index = 129;
        }
        else if (equals(SignalProbeU0.INSTANCE))
        {
            index = 130;
        }
        else if (equals(SlotVariant131.INSTANCE))
        {
            index = 131;
        }
        else if (equals(ProbeB.INSTANCE))
        {
            index = 132;
        }
        else if (equals(SlotVariant133.INSTANCE))
        {
            index = 133;
        }
        else if (equals(SignalProbeU.INSTANCE))
        {
            index = 134;
        }
        else if (equals(SlotVariant135.INSTANCE))
        {
            index = 135;
        }
        else if (equals(ProbeH3.INSTANCE))
        {
            index = 136;
        }
        else if (equals(ProbeK0.INSTANCE))
        {
            index = 137;
        }
        else if (equals(SlotVariant138.INSTANCE))
        {
            index = 138;
        }
        else if (equals(SignalProbeI.INSTANCE))
        {
            index = 139;
        }
        else if (equals(SignalProbeJ3.INSTANCE))
        {
            index = 140;
        }
        else if (equals(ProbeH4.INSTANCE))
        {
            index = 141;
        }
        else if (equals(SignalProbeQ1.INSTANCE))
        {
            index = 142;
        }
        else if (equals(ProbeM4.INSTANCE))
        {
            index = 143;
        }
        else if (equals(SignalProbeO.INSTANCE))
        {
            index = 144;
        }
        else if (equals(ProbeC2.INSTANCE))
        {
            index = 145;
        }
        else if (equals(SlotVariant146.INSTANCE))
        {
            index = 146;
        }
        else if (equals(SlotVariant147.INSTANCE))
        {
            index = 147;
        }
        else if (equals(ProbeI0.INSTANCE))
        {
            index = 148;
        }
        else if (equals(SlotVariant149.INSTANCE))
        {
            index = 149;
        }
        else if (equals(SignalProbeW2.INSTANCE))
        {
            index = 150;
        }
        else if (equals(ProbeJ.INSTANCE))
        {
            index = 151;
        }
        else if (equals(ProbeN1.INSTANCE))
        {
            index = 152;
        }
        else if (equals(ProbeD2.INSTANCE))
        {
            index = 153;
        }
        else if (equals(SignalProbeX2.INSTANCE))
        {
            index = 154;
        }
        else if (equals(SlotVariant155.INSTANCE))
        {
            index = 155;
        }
        else if (equals(SignalProbeqLower.INSTANCE))
        {
            index = 156;
        }
        else if (equals(ProbeO3.INSTANCE))
        {
            index = 157;
        }
        else if (equals(ProbeO2.INSTANCE))
        {
            index = 158;
        }
        else if (equals(SignalProbeS.INSTANCE))
        {
            index = 159;
        }
        else if (equals(AlphaKey.INSTANCE))
        {
            index = 160;
        }
        else if (equals(BetaKey.INSTANCE))
        {
            index = 161;
        }
        else if (equals(GammaKey.INSTANCE))
        {
            index = 162;
        }
        else if (equals(DeltaKey.INSTANCE))
        {
            index = 163;
        }
        else if (equals(EpsilonKey.INSTANCE))
        {
            index = 164;
        }
        else if (equals(ZetaKey.INSTANCE))
        {
            index = 165;
        }
        else if (equals(EtaKey.INSTANCE))
        {
            index = 166;
        }
        else if (equals(ThetaKey.INSTANCE))
        {
            index = 167;
        }
        else if (equals(IotaKey.INSTANCE))
        {
            index = 168;
        }
        else if (equals(KappaKey.INSTANCE))
        {
            index = 169;
        }
        else if (equals(LambdaKey.INSTANCE))
        {
            index = 170;
        }
        else if (equals(MuKey.INSTANCE))
        {
            index = 171;
        }
        else if (equals(NuKey.INSTANCE))
        {
            index = 172;
        }
        else if (equals(XiKey.INSTANCE))
        {
            index = 173;
        }
        else if (equals(OmicronKey.INSTANCE))
        {
            index = 174;
        }
        else if (equals(PiKey.INSTANCE))
        {
            // This is the last branch. Positions run from 0 to 175 with no gaps, so the chain
            // covers 176 keys, and table entries past position 175 are never read.
            index = 175;
        }
        else
        {
            // Any NameKey not named above reaches this line, including a subclass whose branch was
            // never added. NoWhenBranchMatchedException is an unchecked Kotlin exception, so it
            // propagates out of value() to its caller.
            throw new NoWhenBranchMatchedException();
        }

        // ArrayList.get throws IndexOutOfBoundsException when the table is shorter than index + 1;
        // for example, index 159 needs 160 entries.
        // The hidden names are not in the first commit, so the table may lack this key's entry; the
        // key then reads as its class name (nothing is decoded).
        if (index >= arrayList.size()) {
            // Taken when the list has index or fewer entries, for example index 45 against 40
            // entries. The text comes from the runtime class, so renaming a subclass changes this
            // fallback, and the Transform is not applied to it.
            return getClass().getSimpleName();
        }
        // Reached only with index below size, so get cannot throw here. The array is handed on as
        // stored; this method does not copy it.
        byte[] encodedName = arrayList.get(index);

        // kotlin.text.Charsets.UTF_8 is the standard UTF-8 Charset, the same one
        // java.nio.charset.StandardCharsets.UTF_8 names.
        Charset charset = Charsets.UTF_8;

        // The Transform's output, not the stored bytes, is read as text. String(byte[], Charset)
        // replaces malformed sequences with U+FFFD instead of throwing, so bytes that are not
        // valid UTF-8 still yield a string.
        return new String(overlayPolicy.apply(encodedName), charset);
    }
}
