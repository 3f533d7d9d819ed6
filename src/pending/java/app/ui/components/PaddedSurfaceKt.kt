@file:JvmName("PaddedSurfaceKt")

package app.ui.components

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import layoututil.LayoutUtils
import app.theme.AppShapes
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes as ThemeColorsLocal
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens
import com.solvofen.lumiapp.designsystem.foundation.Dimens

public fun PaddedSurface(
  modifier: Modifier,
  padding: C_2,
  onClick: (() -> Unit)?,
  content: ComposableLambdaImpl,
  composer: Composer,
  `$changed`: Int,
  `$default`: Int,
) {
  val `$composer` = composer.o(-1071976024)
  var `$dirty` = `$changed`
  // Each argument has its own 3-bit slot in $dirty: modifier mask 6, padding 48, onClick 384,
  // content 3072. Bit 0 stays as passed. A slot is filled here only when the caller left it zero.
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(modifier)) {
      4
    } else {
      2
    }
  }
  // The padding slot is always filled with 48, which contains the 16 the skip test expects, so
  // padding never prevents skipping.
  `$dirty` = `$dirty` or 48
  // The value 4 in $default marks onClick as omitted. Its slot is then filled (432 includes 384),
  // and the body replaces onClick with null.
  if ((`$default` and 4) != 0) {
    `$dirty` = `$dirty` or 432
  } else if ((`$changed` and 384) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.k(onClick)) {
      256
    } else {
      128
    }
  }
  if ((`$changed` and 3072) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.k(content)) {
      2048
    } else {
      1024
    }
  }
  var onClick_temp: (() -> Unit)? = onClick
  var padding_temp: C_2 = padding
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 1171) == 1170 && `$composer`.r()) {
    `$composer`.v()
  } else {
    val contentPadding = Dimens.surfacePadding
    // All four sides get the same value. For example, a Dimens.surfacePadding of 12 gives 12 on
    // each side.
    val surfacePadding = D_2(contentPadding, contentPadding, contentPadding, contentPadding)
    if ((`$default` and 4) != 0) {
      onClick_temp = null
    }
    val borderWidth = Dimens.borderWidth
    val borderColor = ColorTokens.border
    val shapesLocal = ThemeColorsLocal.shapes
    // surfacePadding is added after the click modifier, so clicks on the padded area also reach
    // onClick.
    val surfaceModifier = PaddingKt.e(
      androidx.compose.ui.draw.e_2.a(
        androidx.compose.foundation.e_2.a(
          modifier,
          borderWidth,
          borderColor,
          (`$composer`.w(shapesLocal) as AppShapes).surface,
        ),
        (`$composer`.w(shapesLocal) as AppShapes).surface,
      ).c(
        if (onClick_temp != null) {
          io.realm.h_2.d(Modifier, false, 0f, onClick_temp, 7)
        } else {
          Modifier
        },
      ),
      surfacePadding,
    )
    val contentDirty = `$dirty` and 0x1c00
    val measurePolicy = BoxKt.e(androidx.compose.ui.c_2.a_2.a, false)
    val compositeKeyHash = `$composer`.P
    val localMap = `$composer`.Q()
    val materialized = ComposedModifierKt.c(`$composer`, surfaceModifier)
    val factory = ComposeUiNode.Companion.b
    `$composer`.q()
    if (`$composer`.O) {
      `$composer`.t(factory)
    } else {
      `$composer`.z()
    }
    Updater.b(`$composer`, measurePolicy, ComposeUiNode.Companion.f)
    Updater.b(`$composer`, localMap, ComposeUiNode.Companion.e)
    val setCompositeKeyHash = ComposeUiNode.Companion.i
    if (`$composer`.O || `$composer`.f() != compositeKeyHash) {
      LayoutUtils.setCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
    }
    Updater.b(`$composer`, materialized, ComposeUiNode.Companion.c)
    // 0x1c00 keeps the content slot (bits 10–12). Shifting it right by 6 moves it into the
    // lambda's second slot (mask 112), so 2048 becomes 32. The added 6 fills the first slot.
    content.invoke(
      androidx.compose.foundation.layout.i_2.a,
      `$composer`,
      contentDirty shr 6 and 112 or 6,
    )
    `$composer`.U(true)
    // The restart call receives this computed padding instead of the argument passed in.
    padding_temp = surfacePadding
  }
  val endRestartGroup = `$composer`.W()
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.d = { restartComposer, _ ->
      PaddedSurface(
        modifier,
        padding_temp,
        onClick_temp,
        content,
        restartComposer,
        `$changed` or 1,
        `$default`,
      )
    }
  }
}
