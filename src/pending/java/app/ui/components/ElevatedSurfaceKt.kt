@file:JvmName("ElevatedSurfaceKt")

package app.ui.components

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.node.ComposeUiNode
import layoututil.LayoutUtils
import shapes.RoundedShape
import shapes.RoundedShapes
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import theme.AppColorsLocal
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens

public fun ElevatedSurface(
  modifier: Modifier,
  content: ComposableLambdaImpl,
  shape: RoundedShape?,
  onClick: (() -> Unit)?,
  composer: Composer,
  `$changed`: Int,
  `$default`: Int,
) {
  val `$composer` = composer.o(-1254989214)
  var `$dirty` = `$changed`
  // The slots are modifier 6, content 48, shape 384 and onClick 3072. The shape slot is always
  // filled with 128, so shape never prevents skipping. The value 8 in $default marks onClick as
  // omitted.
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.H(modifier)) {
      4
    } else {
      2
    }
  }
  if ((`$changed` and 48) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.k(content)) {
      32
    } else {
      16
    }
  }
  if ((`$changed` and 384) == 0) {
    `$dirty` = `$dirty` or 128
  }
  val onClickDefault = `$default` and 8
  var onClick_temp: (() -> Unit)? = onClick
  if (onClickDefault != 0) {
    `$dirty` = `$dirty` or 3072
  } else if ((`$changed` and 3072) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.k(onClick)) {
      2048
    } else {
      1024
    }
  }
  var shape_temp: RoundedShape?
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 1171) == 1170 && `$composer`.r()) {
    `$composer`.v()
    shape_temp = shape
  } else {
    `$composer`.p0()
    val contentDirty: Int
    // On this branch the caller's shape is kept, and it must be non-null because the !! below
    // would throw. On the other branch the shape becomes RoundedShapes.rounded(8f), and an omitted
    // onClick becomes null.
    if ((`$changed` and 1) != 0 && !`$composer`.b0()) {
      `$composer`.v()
      // Masking with the inverse of 0x380 clears the shape slot (bits 7–9). The content flags read
      // only bits 4–6, so they are unaffected.
      contentDirty = `$dirty` and 0x380.inv()
      shape_temp = shape
    } else {
      shape_temp = RoundedShapes.rounded(8f)
      contentDirty = `$dirty` and 0x380.inv()
      if (onClickDefault != 0) {
        onClick_temp = null
      }
    }
    `$composer`.V()
    val shadowElevation = 2f
    val shadowColor = ColorTokens.primary
    // The shadow uses elevation 2f and the primary color. The spot color is derived from primary
    // with 0.5f.
    val spotColor = androidx.compose.ui.graphics.x_2.b(shadowColor, 0.5f)
    java.lang.Float.compare(shadowElevation, 0f)
    // The modifier order is: shadow first, then background, then clip to the same shape, with the
    // click handler added last.
    val surfaceModifier = androidx.compose.ui.draw.e_2.a(
      androidx.compose.foundation.b_2.b(
        modifier.c(
          ShadowGraphicsLayerElement(
            shadowElevation,
            shape_temp!!,
            true,
            shadowColor,
            spotColor,
          ),
        ),
        ((`$composer`.w(AppColorsLocal.local) as AppColors).background.value as androidx.compose.ui.graphics.x_2).a,
        androidx.compose.ui.graphics.T_2.a,
      ),
      shape_temp!!,
    ).c(
      if (onClick_temp != null) {
        ClickableKt.c(false, null, Modifier, onClick_temp, 7)
      } else {
        Modifier
      },
    )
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
    // `contentDirty shr 3 and 14` moves the content slot (bits 4–6) into the lambda's first slot,
    // so 32 becomes 4.
    content.invoke(`$composer`, contentDirty shr 3 and 14)
    `$composer`.U(true)
  }
  val endRestartGroup = `$composer`.W()
  // The restart passes shape_temp, so a later restart starts from the shape chosen in this pass.
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.d = { restartComposer, _ ->
      ElevatedSurface(
        modifier,
        content,
        shape_temp,
        onClick_temp,
        restartComposer,
        `$changed` or 1,
        `$default`,
      )
    }
  }
}
