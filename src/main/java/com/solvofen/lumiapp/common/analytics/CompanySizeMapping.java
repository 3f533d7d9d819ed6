/*
 * Builds a table from CompanySizeOption ordinals to the case numbers 1 to 5, so a switch can
 * branch on plain ints.
 */
package com.solvofen.lumiapp.common.analytics;

import com.solvofen.lumiapp.home.partners.CompanySizeOption;

public final class CompanySizeMapping {
    public static final int[] $SwitchMap$com$solvofen$lumiapp$home$partners$CompanySizeOption;

    static {
        // The table is sized by the enum's current number of constants, and any slot left at 0
        // stands for a constant with no case.
        int[] mapping = new int[CompanySizeOption.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time only
        // leaves its slot at 0 instead of stopping class load.
        try {
            mapping[CompanySizeOption.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CompanySizeOption.Option1.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CompanySizeOption.Option2.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CompanySizeOption.Option3.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CompanySizeOption.Option4.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$solvofen$lumiapp$home$partners$CompanySizeOption = mapping;
    }
}
