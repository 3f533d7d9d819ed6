/*
 * Draws a box around caller content with a 2 dp shadow in the primary color, a background from the
 * composition-local colors, and the given shape as its outline, using a rounded 8 dp shape when
 * none is given, plus an optional click handler. The public entry below works out, for each
 * parameter, whether its value differs from the last composition. It skips the body when the flags
 * allow, resolves the defaults, emits one layout node with a Box measure policy, and runs the
 * content inside that node. Its restart scope calls it again with the resolved shape and onClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmName("ElevatedSurfaceKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import layoututil.LayoutUtils
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalColors as AppColorsLocal

/**
 * The surface as the screens call it: the composable below, run in the caller's composition (its
 * content is the composable lambda the compiler makes; onClick omitted is bit 8 of the default mask).
 */
@Composable
fun ElevatedSurface(modifier: Modifier, content: @Composable () -> Unit, shape: Shape? = null, onClick: (() -> Unit)? = null) =
  ElevatedSurface(modifier, content as ComposableLambdaImpl, shape, onClick, currentComposer, 0, if (onClick == null) 8 else 0)

/**
 * Each parameter owns a slot in $changed and $dirty: modifier 6, content 48, shape 384, onClick
 * 3072. Within a slot, the lower bit means unchanged and the next bit means changed. Bit 0 marks a
 * call from the restart scope.
 */
public fun ElevatedSurface(
  modifier: Modifier,
  content: ComposableLambdaImpl,
  shape: Shape?,
  onClick: (() -> Unit)?,
  composer: Composer,
  `$changed`: Int,
  `$default`: Int,
) {
  val `$composer` = composer.startRestartGroup(-1254989214)
  var `$dirty` = `$changed`
  // When the caller left this slot zero, the composer compares modifier with the value stored from
  // the previous composition and writes 4 for different or 2 for the same.
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changed(modifier)) {
      4
    } else {
      2
    }
  }
  if ((`$changed` and 48) == 0) {
    // changedInstance compares content by instance identity, not by equals.
    `$dirty` = `$dirty` or if (`$composer`.changedInstance(content)) {
      32
    } else {
      16
    }
  }
  // An empty shape slot is marked 128, unchanged, without any comparison being made.
  if ((`$changed` and 384) == 0) {
    `$dirty` = `$dirty` or 128
  }
  val onClickDefault = `$default` and 8
  var onClick_temp: (() -> Unit)? = onClick
  if (onClickDefault != 0) {
    // An omitted onClick sets both bits, 1024 and 2048, so the skip test finds its unchanged bit.
    `$dirty` = `$dirty` or 3072
  } else if ((`$changed` and 3072) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changedInstance(onClick)) {
      2048
    } else {
      1024
    }
  }
  var shape_temp: Shape?
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 1171) == 1170 && `$composer`.skipping) {
    // 1171 picks bit 0 and the unchanged bit of each slot (2, 16, 128, 1024). If modifier is
    // written as 4, the masked value is 1168, not 1170, so the body runs instead of reaching this
    // line.
    `$composer`.skipToGroupEnd()
    // The restart lambda reads shape_temp, so the skipped path still hands it the caller's shape.
    shape_temp = shape
  } else {
    `$composer`.startDefaults()
    val contentDirty: Int
    // On this branch the caller's shape is kept, and it must be non-null because the !! below
    // would throw. On the other branch a null shape becomes RoundedCornerShape(8.dp), and an omitted
    // onClick becomes null.
    if ((`$changed` and 1) != 0 && !`$composer`.defaultsInvalid) {
      `$composer`.skipToGroupEnd()
      // 0x380 is 896, which covers the shape slot's bits 128, 256 and 512. Clearing them leaves
      // the content slot alone for the shift made before invoking content.
      contentDirty = `$dirty` and 0x380.inv()
      shape_temp = shape
    } else {
      shape_temp = shape ?: RoundedCornerShape(8.dp)
      contentDirty = `$dirty` and 0x380.inv()
      if (onClickDefault != 0) {
        onClick_temp = null
      }
    }
    `$composer`.endDefaults()
    val shadowElevation = 2f.dp
    // The shadow colors are read from AppColors.primary directly, with the spot color as a
    // half-alpha copy. The background reads the colors provided through the local, so overriding
    // that local changes only the background.
    val shadowColor = AppColors.primary
    val spotColor = shadowColor.copy(alpha = 0.5f)
    shadowElevation.compareTo(0f.dp)
    // The shadow element is created with clip set to true, so the rectangular background after it
    // is drawn inside the shape's outline. The click handler is added last, and only when
    // onClick_temp is non-null.
    val surfaceModifier = (
        modifier.then(
          ShadowGraphicsLayerElement(
            shadowElevation,
            shape_temp!!,
            true,
            shadowColor,
            spotColor,
          ),
        ).background(
        (`$composer`.consume(AppColorsLocal) as AppColors).background.value,
        RectangleShape,
      )).clip(
      shape_temp!!,
    ).then(
      if (onClick_temp != null) {
        Modifier.clickable(onClick = onClick_temp)
      } else {
        Modifier
      },
    )
    // Box measuring with children placed at TopStart and the minimum constraints not passed down
    // to them.
    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val compositeKeyHash = `$composer`.compoundKeyHash
    val localMap = `$composer`.currentCompositionLocalMap
    val materialized = `$composer`.materialize(surfaceModifier)
    val factory = ComposeUiNode.Constructor
    `$composer`.startReusableNode()
    // The node is created only while inserting; on later compositions the existing node is reused.
    if (`$composer`.inserting) {
      `$composer`.createNode(factory)
    } else {
      `$composer`.useNode()
    }
    Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only on insertion or when it differs from the value read back from
    // the composer.
    if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
      LayoutUtils.setCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(`$composer`).set(materialized, ComposeUiNode.SetModifier)
    // Content runs between the modifier update and endNode, so whatever it emits becomes children
    // of this node. Shifting right by 3 and masking with 14 moves the content slot into the first
    // slot: 32 arrives as 4, and 16 arrives as 2.
    content.invoke(`$composer`, contentDirty shr 3 and 14)
    `$composer`.endNode()
  }
  val endRestartGroup = `$composer`.endRestartGroup()
  // The call passes $changed or 1. Bit 0 makes the skip test fail, so the body runs again. Unless
  // the defaults are invalid, the call also takes the branch that keeps shape_temp and
  // onClick_temp as passed.
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.updateScope { restartComposer, _ ->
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
