/*
 * Lays out one row holding a resource icon and a label, both tinted ColorTokens.secondary, and
 * routes the library composables it needs through private helpers that take a composer and flag
 * arguments. The public entry compares text and modifier to decide whether to skip the body. It
 * then emits a row layout node with the given modifier and places the icon, a spacer and the text
 * in it, in that order. Each helper hands its call to composed, which runs the wrapped lambda with
 * the same composer, so the children land inside the node that is still open.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmMultifileClass
@file:JvmName("IconLabelKt")

package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import layoututil.LayoutUtils
import app.theme.AppTypography
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ColorTokens
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * A fixed icon and [text] in one row, both in the secondary color; the text takes the rest of the
 * width. The screens call it here; it runs the function below in the caller's composition.
 */
@Composable
@JvmName("IconLabelContent")
fun IconLabel(text: String, modifier: Modifier) = IconLabel(text, modifier, currentComposer, 0)


/**
 * There are two slots, text at 6 and modifier at 48. Both are checked through changed, which
 * compares with equals. Bit 0 is set only by the restart call.
 */
public fun IconLabel(
  text: String,
  modifier: Modifier,
  composer: Composer,
  `$changed`: Int,
) {
  val `$composer` = composer.startRestartGroup(1552606079)
  var `$dirty` = `$changed`
  if ((`$changed` and 6) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changed(text)) {
      4
    } else {
      2
    }
  }
  if ((`$changed` and 48) == 0) {
    `$dirty` = `$dirty` or if (`$composer`.changed(modifier)) {
      32
    } else {
      16
    }
  }
  // Nothing changed since the last composition: skip the body.
  if ((`$dirty` and 19) == 18 && `$composer`.skipping) {
    // 19 is 16 + 2 + 1, the unchanged bits of both slots plus bit 0. If text is written as 4, the
    // masked value is 17, not 18, so the body runs instead.
    `$composer`.skipToGroupEnd()
  } else {
    // Row policy with Start arrangement and Top alignment, so the icon and the text line up at
    // their tops. The helper ignores the 0 passed as flags.
    val rowMeasurePolicy = rowMeasurePolicy(
      Arrangement.Start,
      Alignment.Top,
      `$composer`,
      0,
    )
    val compositeKeyHash = `$composer`.compoundKeyHash
    val localMap = `$composer`.currentCompositionLocalMap
    // The modifier is materialized against this composer before the node is opened, and it is set
    // on the node after the measure policy and locals.
    val materialized = `$composer`.materialize(modifier)
    val factory = ComposeUiNode.Constructor
    `$composer`.startReusableNode()
    if (`$composer`.inserting) {
      `$composer`.createNode(factory)
    } else {
      `$composer`.useNode()
    }
    Updater<ComposeUiNode>(`$composer`).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
      LayoutUtils.setCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(`$composer`).set(materialized, ComposeUiNode.SetModifier)
    // The painter comes from the resource id as given; the helper forwards only the id.
    val painter: Painter = painterResource(2131230992, `$composer`, 0)
    val color = ColorTokens.secondary
    val companion = Modifier
    // 3504 is 48 + 384 + 3072, which fills the description, modifier and tint slots and leaves the
    // painter slot empty. The private Icon helper discards this value and the default 0. The null
    // description gives the icon no spoken label.
    Icon(
      painter,
      null,
      companion.size(Dimens.iconSize),
      color,
      `$composer`,
      3504,
      0,
    )
    // The spacer sits between icon and text, so Dimens.spacing is the gap between them.
    WidthSpacer(Dimens.spacing, `$composer`, 6)
    // The style is the label entry of the typography read from LocalAppTypography. The flags
    // $dirty and 14 or 384 carry the text slot and fill the color slot, but the Text helper
    // forwards neither.
    Text(
      text,
      companion.fillMaxWidth(1f),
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
      (`$composer`.consume(LocalAppTypography) as AppTypography).label,
      `$composer`,
      `$dirty` and 14 or 384,
      0,
      65528,
    )
    // endNode closes the row after its three children: icon, spacer and text.
    `$composer`.endNode()
  }
  val endRestartGroup = `$composer`.endRestartGroup()
  // The call passes $changed or 1, whose bit 0 makes the skip test fail, so the body runs again.
  if (endRestartGroup != null) {
    // Recomposition calls this function again with the same arguments.
    endRestartGroup.updateScope { restartComposer, _ ->
      IconLabel(
        text,
        modifier,
        restartComposer,
        `$changed` or 1,
      )
    }
  }
}

// The composables the body above calls, in the compiled form it calls them (with the composer and
// its flags): each runs the real one in that composer's composition.
@Suppress("UNCHECKED_CAST")
private fun <T> composed(composer: Composer, content: @Composable () -> T): T =
  ((content as Any) as (Composer, Int) -> T)(composer, 0)

/**
 * Calls the library rowMeasurePolicy inside the given composer. The changed argument is unused,
 * because composed passes 0 in each call.
 */
private fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
  composed(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }

/**
 * The id is handed to the library painterResource unchanged.
 */
private fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
  composed(composer) { androidx.compose.ui.res.painterResource(id) }

/**
 * Only painter, description, modifier and tint reach the library Icon; changed and default are
 * dropped.
 */
private fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, default: Int) =
  composed(composer) { androidx.compose.material.Icon(painter, contentDescription, modifier, tint) }

/**
 * The inner WidthSpacer(width) has a single argument, so it resolves to a one-parameter overload
 * rather than calling this function again.
 */
private fun WidthSpacer(width: Dp, composer: Composer, changed: Int) = composed(composer) { WidthSpacer(width) }

/** The call gives text, modifier, color and style; its default mask (65528) leaves the rest to Text's defaults. */
private fun Text(
  text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
  fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
  overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
  style: TextStyle, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composed(composer) { androidx.compose.material.Text(text, modifier, color, style = style) }
