/*
 * Captures every argument of one CarDetailsContent call, 25 values plus three changed masks, so
 * Compose can re-run that composable later with the same inputs. The constructor and the call in
 * invoke list the values in the same order, and the fields are purely positional. Inserting,
 * removing or reordering a parameter of CarDetailsContent therefore means changing the
 * constructor, the fields and the call together. Only the Composer comes from invoke's arguments;
 * the int second argument is unboxed and dropped.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.content.ComposableContent;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.data.models.Insurance;
import com.solvofen.lumiapp.home.details.AppliedDiscountState;
import com.solvofen.lumiapp.home.details.BottomBarPriceState;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarDetailsScreenLambda implements Function2 {
    public final UiResult uiResult;
    /**
     * One of four booleans passed in positions 2, 10, 11 and 14 of the call; because they share a
     * type, only their positions tell them apart.
     */
    public final boolean firstFlag;
    /**
     * This list and secondList go in positions 3 and 4 and are matched only by order.
     */
    public final List firstList;
    public final List secondList;
    public final AppliedDiscountState appliedDiscountState;
    public final UiResult secondUiResult;
    public final UiResult thirdUiResult;
    public final HashSet hashSet;
    public final Function2 firstBinaryHandler;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Insurance insurance;
    public final BottomBarPriceState bottomBarPriceState;
    public final boolean fourthFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstCallback;
    public final Function2 secondBinaryHandler;
    public final ComposableContent composableContent;
    public final Function0 thirdAction;
    public final Function1 secondCallback;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Modifier modifier;
    /**
     * The first of three masks, and the only one that gets the force bit in invoke.
     */
    public final int changed;
    /**
     * Passed through updateChangedFlags without OR-ing 1, so its lowest bit keeps whatever value
     * the caller stored; changed2 is treated the same way.
     */
    public final int changed1;
    public final int changed2;

    public CarDetailsScreenLambda(UiResult uiResult, boolean firstFlag, List firstList, List secondList, AppliedDiscountState appliedDiscountState, UiResult secondUiResult, UiResult thirdUiResult, HashSet hashSet, Function2 firstBinaryHandler, boolean secondFlag, boolean thirdFlag, Insurance insurance, BottomBarPriceState bottomBarPriceState, boolean fourthFlag, Function0 firstAction, Function0 secondAction, Function1 firstCallback, Function2 secondBinaryHandler, ComposableContent composableContent, Function0 thirdAction, Function1 secondCallback, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Modifier modifier, int changed, int changed1, int changed2) {
        this.uiResult = uiResult;
        this.firstFlag = firstFlag;
        this.firstList = firstList;
        this.secondList = secondList;
        this.appliedDiscountState = appliedDiscountState;
        this.secondUiResult = secondUiResult;
        this.thirdUiResult = thirdUiResult;
        this.hashSet = hashSet;
        this.firstBinaryHandler = firstBinaryHandler;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.insurance = insurance;
        this.bottomBarPriceState = bottomBarPriceState;
        this.fourthFlag = fourthFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondBinaryHandler = secondBinaryHandler;
        this.composableContent = composableContent;
        this.thirdAction = thirdAction;
        this.secondCallback = secondCallback;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Setting bit 0 marks the call as forced, so a stored changed of 0 becomes 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The two UiResult values after appliedDiscountState, the two Function2 handlers and the
        // numbered Function0 actions share types, so a swap among them still compiles; keeping
        // their positions matched to the constructor is the only check. The three masks travel as
        // the last three ints in order.
        CarDetailsScreenKt.CarDetailsContent(this.uiResult, this.firstFlag, this.firstList, this.secondList, this.appliedDiscountState, this.secondUiResult, this.thirdUiResult, this.hashSet, this.firstBinaryHandler, this.secondFlag, this.thirdFlag, this.insurance, this.bottomBarPriceState, this.fourthFlag, this.firstAction, this.secondAction, this.firstCallback, this.secondBinaryHandler, this.composableContent, this.thirdAction, this.secondCallback, this.fourthAction, this.fifthAction, this.sixthAction, this.modifier, (Composer) composerArg, flags, flags1, flags2);
        return Unit.INSTANCE;
    }
}
