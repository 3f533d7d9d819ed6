/*
 * Draws one text loaded from a string resource id, using the app's label color and label style,
 * with padding values of 8 named start and end.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;

import resources.StringResources;

import app.theme.AppTypography;
import app.theme.LocalAppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceTextComposable implements Function2 {
   public final int resId;

   public ResourceTextComposable(int resId) {
      this.resId = resId;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the low two bits of the changed value equal 2 and composer.r() returns true, only
      // composer.v() runs. For example, a changed value of 2 takes that path when composer.r()
      // agrees, while 0 draws the text.
      if((((Number)changedArg).intValue() & 3) == 2 && composer.r()) {
         composer.v();
      } else {
         String text = StringResources.load(composer, this.resId);
         long color = AppColors.labelColor;
         Modifier.Companion modifier = Modifier.Companion;
         float start;
         // The chained assignment gives both start and end the value 8, and the other two padding
         // values are 0.
         float end = start = 8;
         // The text style is read from LocalAppTypography through composer.w on each draw.
         TextKt.b(text, PaddingKt.j(modifier, start, 0.0F, end, 0.0F, 10), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography)composer.w(LocalAppTypography.local)).labelStyle, composer, 432, 0, 65528);
      }

      return Unit.INSTANCE;
   }
}
