package com.solvofen.lumiapp.home.partners;

import lambdas.SwitchLambda;
import com.solvofen.lumiapp.designsystem.foundation.Dimens;
import icons.PartnersIcons;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.G_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws the partners icon with a layer block that reads progress.
 */
public final class SpinningIconLambda implements Function2 {
    public final State<Float> progress;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is drawn unless the low two bits of the second argument are exactly 2 and
        // composer.getSkipping() returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            androidx.compose.ui.graphics.vector.c_2 icon = PartnersIcons.partnersIcon();
            Modifier modifier = M_2.h(Modifier.a, Dimens.spacingMedium);
            // composer.startReplaceGroup(651617141) and composer.endReplaceGroup() surround the cached block, so keep both calls
            // together when moving it.
            composer.startReplaceGroup(651617141);
            State<Float> progress = this.progress;
            boolean changed = composer.changed(progress);
            Object remembered = composer.rememberedValue();
            // A new SwitchLambda is built only when composer.changed(progress) is true or composer.rememberedValue()
            // gave Composer.a_2.a; otherwise the earlier block is used again.
            if (changed || remembered == Composer.a_2.a) {
                remembered = new SwitchLambda(progress, 13);
                composer.updateRememberedValue(remembered);
            }
            Function1 layerBlock = (Function1) remembered;
            composer.endReplaceGroup();
            IconKt.b(icon, (String) null, G_2.a(modifier, layerBlock), 0L, composer, 48, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SpinningIconLambda(State<Float> progress) {
        this.progress = progress;
    }
}
