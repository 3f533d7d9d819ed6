/*
 * Wraps caller content in a box that has a border and a clip in the surface shape from
 * LocalAppShapes, an optional click handler, and padding around the content. The public entry
 * checks modifier, padding, onClick and content for change, resolves an omitted onClick to null
 * and builds the modifier chain. It then emits one layout node with a Box measure policy and
 * invokes the content with BoxScopeInstance as receiver. The restart scope calls the entry again
 * with the resolved padding and onClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmName("PaddedSurfaceKt")

package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import layoututil.LayoutUtils
import app.theme.AppShapes
import com.solvofen.lumiapp.designsystem.component.clickable
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * The surface as the screens call it: the composable below, run in the caller's composition (its
 * content is the composable lambda the compiler makes; onClick omitted is bit 4 of the default mask).
 */
@Composable
fun PaddedSurface(modifier: Modifier, padding: PaddingValues = PaddingValues(Dimens.surfacePadding), onClick: (() -> Unit)? = null, content: @Composable BoxScope.() -> Unit) =
  PaddedSurface(modifier, padding, onClick, content as ComposableLambdaImpl, currentComposer, 0, if (onClick == null) 4 else 0)

/**
 * The slots are modifier 6, padding 48, onClick 384 and content 3072, with the lower bit of each
 * meaning unchanged. Bit 4 of $default marks an omitted onClick.
 */
public fun PaddedSurface(
  modifier: Modifier,
  padding: PaddingValues,
  onClick: (() -> Unit)?,
  content: ComposableLambdaImpl,
  composer: Composer,
  `$changed`: Int,
  `$default`: Int,
) {
  val `$composer` = composer.startRestartGroup(-1071976024)
  var `$dirty` = `$changed`
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changed(modifier)) {
      4
    } else {
      2
    }
  }
  // The padding slot is filled when the caller left it zero, so a changed padding prevents
  // skipping.
  if ((`$changed` and 48) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changed(padding)) {
      32
    } else {
      16
    }
  }
  if ((`$default` and 4) != 0) {
    // 432 is 16 + 32 + 128 + 256, and the skip test reads the 16 and 128 in it.
    `$dirty` = `$dirty` or 432
  } else if ((`$changed` and 384) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changedInstance(onClick)) {
      256
    } else {
      128
    }
  }
  if ((`$changed` and 3072) == 0) {
    // changedInstance compares content by instance identity, not by equals.
    `$dirty` = `$dirty` or if (`$composer`.changedInstance(content)) {
      2048
    } else {
      1024
    }
  }
  var onClick_temp: (() -> Unit)? = onClick
  var padding_temp: PaddingValues = padding
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 1171) == 1170 && `$composer`.skipping) {
    // 1171 takes bit 0 and the unchanged bit of each slot (2, 16, 128, 1024). The body runs
    // whenever bit 0 is set or any of those unchanged bits is missing.
    `$composer`.skipToGroupEnd()
  } else {
    val contentPadding = Dimens.surfacePadding
    // The padding passed in is used as given. Its default puts Dimens.surfacePadding on each
    // side.
    val surfacePadding = padding_temp
    if ((`$default` and 4) != 0) {
      // The public entry sets this default bit only when onClick is null, so here it leaves
      // onClick_temp null in both cases.
      onClick_temp = null
    }
    val borderWidth = Dimens.borderWidth
    val borderColor = ColorTokens.border
    val shapesLocal = LocalAppShapes
    // The shape is read from the local twice, once for the border and once for the clip. The
    // border comes before the clip, so that clip does not cut it. Padding comes last, so the
    // border, clip and click area span the full size and only the content is inset.
    val surfaceModifier = (
      (
        (
          modifier).border(
          borderWidth,
          borderColor,
          (`$composer`.consume(shapesLocal) as AppShapes).surface,
        ).clip(
        (`$composer`.consume(shapesLocal) as AppShapes).surface,
      )).then(
        if (onClick_temp != null) {
          // This clickable is the design-system extension from the component package, not the
          // foundation one.
          Modifier.clickable(onClick = onClick_temp)
        } else {
          Modifier
        },
      )).padding(
      surfacePadding,
    )
    // 0x1c00 is 7168, which is 1024 + 2048 + 4096: the content slot and nothing else.
    val contentDirty = `$dirty` and 0x1c00
    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val compositeKeyHash = `$composer`.compoundKeyHash
    val localMap = `$composer`.currentCompositionLocalMap
    val materialized = `$composer`.materialize(surfaceModifier)
    val factory = ComposeUiNode.Constructor
    `$composer`.startReusableNode()
    if (`$composer`.inserting) {
      `$composer`.createNode(factory)
    } else {
      `$composer`.useNode()
    }
    Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
      LayoutUtils.setCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(`$composer`).set(materialized, ComposeUiNode.SetModifier)
    // Shifting right by 6 and masking with 112 moves the content slot into slot 1, and or 6 fills
    // slot 0 for the BoxScopeInstance receiver. Unchanged content, 1024, arrives as 16 or 6, which
    // is 22.
    content.invoke(
      BoxScopeInstance,
      `$composer`,
      contentDirty shr 6 and 112 or 6,
    )
    `$composer`.endNode()
    padding_temp = surfacePadding
  }
  val endRestartGroup = `$composer`.endRestartGroup()
  // The call passes $changed or 1, and the same $default, so onClick is nulled again when it was
  // omitted.
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.updateScope { restartComposer, _ ->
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
