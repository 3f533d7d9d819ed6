/*
 * Composes a button as a row. The row holds an optional icon from iconRes, a label, and spacers of
 * size.horizontalPadding at both ends. The enabled flag chooses between ColorTokens.primary and
 * ColorTokens.disabled for each color the button uses. Each of the six parameters is marked
 * changed or unchanged, and the body can be skipped when every slot reads unchanged. An
 * interaction source is kept across compositions and drives an animated width value. The modifier
 * chain, a row measure policy and the children are then emitted into one node, and a restart
 * lambda calls DsButton again with the same arguments.
 */
package app.ui.components

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.solvofen.lumiapp.designsystem.component.DsButtonSize
import layoututil.LayoutUtils
import res.Painters
import shapes.RoundedShapes
import app.theme.AppTypography
import app.theme.LocalAppTypography
import tokens.ColorTokens
import app.ui.theme.Dimens
import units.DpValue
import util.ComposeUtils

/**
 * The slots in $changed are text 6, onClick 48, modifier 384, iconRes 3072, enabled 24576 and size
 * 196608. Within each slot, the lower bit means unchanged and the next bit means changed.
 */
public fun DsButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier,
  iconRes: Int,
  enabled: Boolean,
  size: DsButtonSize,
  composer: Composer,
  `$changed`: Int,
) {
  val `$composer` = composer.o(-527578240)
  var `$dirty` = `$changed`
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(text)) {
      4
    } else {
      2
    }
  }
  if ((`$changed` and 48) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.k(onClick)) {
      32
    } else {
      16
    }
  }
  if ((`$changed` and 384) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(modifier)) {
      256
    } else {
      128
    }
  }
  if ((`$changed` and 3072) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.h(iconRes)) {
      2048
    } else {
      1024
    }
  }
  if ((`$changed` and 24576) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.c(enabled)) {
      16384
    } else {
      8192
    }
  }
  if ((`$changed` and 196608) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(size)) {
      131072
    } else {
      65536
    }
  }
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 74899) == 74898 && `$composer`.r()) {
    // 74899 is 65536 + 8192 + 1024 + 128 + 16 + 2 + 1, which is bit 0 plus the unchanged bit of
    // all six slots. If enabled is written as 16384, 8192 is missing and the body runs.
    `$composer`.v()
  } else {
    `$composer`.I(2044820641)
    val rememberedValue = `$composer`.f()
    // A new interaction source is made only when the value read back equals Composer.Companion.a;
    // otherwise the value read back is reused. The same source feeds the animated value and
    // ClickableKt.b.
    val interactionSource = (if (rememberedValue == Composer.Companion.a) {
      ComposeUtils.newInteractionSource(`$composer`)
    } else {
      rememberedValue
    }) as androidx.compose.foundation.interaction.k_2
    `$composer`.U(false)
    // Border grows while the button is pressed.
    val elevation = androidx.compose.animation.core.b_2.a(
      if (androidx.compose.foundation.interaction.n_2.a(interactionSource, `$composer`).value as Boolean) {
        1.5f
      } else {
        1f
      },
      null,
      `$composer`,
      0,
      14,
    )
    // Dimens.spacing serves as the corner radius, and RoundedShapes.rounded is built from it
    // twice, for the first two calls in the chain.
    val cornerRadius = Dimens.spacing
    // The caller's modifier sits innermost, so each later call wraps it. The vertical inset comes
    // from size.verticalPadding, and the horizontal inset from the spacers at the row's ends.
    val buttonModifier = PaddingKt.h(
      ClickableKt.b(
        androidx.compose.foundation.e_2.a(
          androidx.compose.ui.draw.e_2.a(modifier, RoundedShapes.rounded(cornerRadius)),
          (elevation.value as DpValue).value,
          if (enabled) ColorTokens.primary else ColorTokens.disabled,
          RoundedShapes.rounded(cornerRadius),
        ),
        interactionSource,
        null,
        enabled,
        null,
        onClick,
        24,
      ),
      0f,
      size.verticalPadding,
      1,
    )
    val rowMeasurePolicy = androidx.compose.foundation.layout.H_2.a(
      androidx.compose.foundation.layout.e_2.e,
      androidx.compose.ui.c_2.a_2.k,
      `$composer`,
      54,
    )
    val compositeKeyHash = `$composer`.P
    val localMap = `$composer`.Q()
    val materialized = ComposedModifierKt.c(`$composer`, buttonModifier)
    val factory = ComposeUiNode.Companion.b
    `$composer`.q()
    if (`$composer`.O) {
      `$composer`.t(factory)
    } else {
      `$composer`.z()
    }
    Updater.b(`$composer`, rowMeasurePolicy, ComposeUiNode.Companion.f)
    Updater.b(`$composer`, localMap, ComposeUiNode.Companion.e)
    val setCompositeKeyHash = ComposeUiNode.Companion.i
    if (`$composer`.O || `$composer`.f() != compositeKeyHash) {
      LayoutUtils.setCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
    }
    Updater.b(`$composer`, materialized, ComposeUiNode.Companion.c)
    WidthSpacer(size.horizontalPadding, `$composer`, 0)
    `$composer`.I(444400111)
    // When iconRes is 0 there is no icon and no spacer after it, so the label follows the leading
    // spacer directly.
    if (iconRes != 0) {
      // Shifting $dirty right by 9 and masking with 14 moves the iconRes slot into the first slot:
      // 2048 gives 4, and 1024 gives 2.
      IconKt.a(
        Painters.loadPainter(iconRes, `$composer`, `$dirty` shr 9 and 14),
        null,
        androidx.compose.foundation.layout.M_2.h(Modifier, 16f),
        if (enabled) ColorTokens.primary else ColorTokens.disabled,
        `$composer`,
        432,
        0,
      )
      WidthSpacer(Dimens.iconSpacing, `$composer`, 6)
    }
    `$composer`.U(false)
    val textColor = if (enabled) ColorTokens.primary else ColorTokens.disabled
    val textStyle = (`$composer`.w(LocalAppTypography.local) as AppTypography).button
    // The flags $dirty and 14 or 48 pass the text slot through and fill slot 1, the bottom-padded
    // modifier.
    TextKt.b(
      text,
      PaddingKt.j(Modifier, 0f, 0f, 0f, Dimens.textBottomPadding, 7),
      textColor,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      0,
      false,
      0,
      0,
      null,
      textStyle,
      `$composer`,
      `$dirty` and 14 or 48,
      0,
      65528,
    )
    // The trailing spacer matches the leading one, so the label and icon are inset equally on both
    // sides.
    WidthSpacer(size.horizontalPadding, `$composer`, 0)
    `$composer`.U(true)
  }
  val endRestartGroup = `$composer`.W()
  // The call passes $changed or 1, and its bit 0 makes the skip test fail on the next run.
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.d = { restartComposer, _ ->
      DsButton(
        text,
        onClick,
        modifier,
        iconRes,
        enabled,
        size,
        restartComposer,
        `$changed` or 1,
      )
    }
  }
}
