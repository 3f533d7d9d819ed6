package app.ui.components

import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import layoututil.LayoutUtils
import res.Painters
import app.theme.AppTypography
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import util.ComposeUtils

public fun IconLabel(
  text: String,
  modifier: Modifier,
  composer: Composer,
  `$changed`: Int,
) {
  val `$composer` = composer.o(1552606079)
  var `$dirty` = `$changed`
  // There are two slots: text (mask 6) and modifier (mask 48). The skip test masks 19 and expects
  // 18, so both lower bits must be set and bit 0 must be clear.
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(text)) {
      4
    } else {
      2
    }
  }
  if ((`$changed` and 48) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(modifier)) {
      32
    } else {
      16
    }
  }
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 19) == 18 && `$composer`.r()) {
    `$composer`.v()
  } else {
    val rowMeasurePolicy = androidx.compose.foundation.layout.H_2.a(
      androidx.compose.foundation.layout.e_2.a,
      androidx.compose.ui.c_2.a_2.j,
      `$composer`,
      0,
    )
    val compositeKeyHash = `$composer`.P
    val localMap = `$composer`.Q()
    val materialized = ComposedModifierKt.c(`$composer`, modifier)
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
    // The drawable id is fixed, so every label shows the same icon regardless of text.
    val painter: Painter = Painters.loadPainter(2131230992, `$composer`, 0)
    val color = ColorTokens.secondary
    val companion = Modifier
    // 3504 = 48 + 384 + 3072, which fills slots 1–3 (description, modifier, tint) in full. Only
    // the painter slot is left for the callee to compare.
    IconKt.a(
      painter,
      null,
      androidx.compose.foundation.layout.M_2.h(companion, Dimens.iconSize),
      color,
      `$composer`,
      3504,
      0,
    )
    // A Dimens.spacing gap separates the icon from the text.
    WidthSpacer(Dimens.spacing, `$composer`, 6)
    // The text uses the same secondary color as the icon. Its flags forward the text slot (`$dirty
    // and 14`) and fill slot 2 with 384.
    TextKt.b(
      text,
      ComposeUtils.fillWidth(companion, 1f),
      color,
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
      (`$composer`.w(LocalAppTypography.local) as AppTypography).label,
      `$composer`,
      `$dirty` and 14 or 384,
      0,
      65528,
    )
    `$composer`.U(true)
  }
  val endRestartGroup = `$composer`.W()
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.d = { restartComposer, _ ->
      IconLabel(
        text,
        modifier,
        restartComposer,
        `$changed` or 1,
      )
    }
  }
}
