/*
 * Paints a divider drawable beside each visible RecyclerView child. The constructor resolves the
 * drawable from the given resource or else the theme's list divider, and tints it. It also
 * converts the four offset resources to pixels and swaps start and end when the default locale's
 * language is AppLang.AR's code. onDraw then reuses these fixed values on each pass.
 */
package com.solvofen.lumiapp.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.managers.AppLang
import java.util.Locale

class DividerItemDecoration(
    context: Context,
    @DimenRes startOffsetRes: Int = R.dimen.dimen_0dp,
    @DimenRes endOffsetRes: Int = R.dimen.dimen_0dp,
    @DimenRes topOffsetRes: Int = R.dimen.dimen_0dp,
    @DimenRes bottomOffsetRes: Int = R.dimen.dimen_0dp,
    @DrawableRes dividerRes: Int,
    @ColorRes tintColor: Int,
    val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration()
{
    /**
     * Null when no drawable resolves; onDraw then paints nothing.
     */
    private val divider: Drawable?
    private var startOffset = 0
    /**
     * Both offsets are var only for the locale swap in init.
     */
    private var endOffset = 0
    private val topOffset:Int
    private val bottomOffset:Int

    init
    {
        divider = if (dividerRes != 0)
        {
            ContextCompat.getDrawable(context, dividerRes)
        }
        else
        {
            // Falls back to the theme's android:listDivider; the TypedArray is recycled right
            // after reading, as the framework requires.
            val styledAttributes = context.obtainStyledAttributes(ATTRS)
            val d = styledAttributes.getDrawable(0)
            styledAttributes.recycle()
            d
        }
        // Zero keeps the drawable's own colours.
        if (tintColor != 0)
        {
            divider?.setTint(ContextCompat.getColor(context, tintColor))
        }

        startOffset = context.dimenToPixels(startOffsetRes)
        endOffset = context.dimenToPixels(endOffsetRes)
        topOffset = context.dimenToPixels(topOffsetRes)
        bottomOffset = context.dimenToPixels(bottomOffsetRes)
        // The also block runs after the old startOffset is captured, so the two values trade
        // places: start 16px and end 0px become start 0 and end 16, putting the inset on the
        // right.
        if (Locale.getDefault().language == AppLang.AR.code)
        {
            endOffset = startOffset.also {
                startOffset = endOffset
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State)
    {
        divider?.apply {
            when (orientation)
            {
                RecyclerView.VERTICAL ->
                {
                    val left = parent.paddingLeft + startOffset
                    val right = parent.width - parent.paddingRight - endOffset

                    val childCount = parent.childCount
                    for (i in 0 until childCount)
                    {
                        val child = parent.getChildAt(i)
                        val params = child.layoutParams as RecyclerView.LayoutParams

                        // Each divider sits just under the child's bottom margin, as tall as the
                        // drawable's intrinsic height.
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + intrinsicHeight

                        setBounds(left, top, right, bottom)
                        draw(canvas)
                    }
                }
                // horizontal dividers
                2 ->
                {
                    // Top and bottom insets are never swapped for the locale; only start and end
                    // are.
                    val top = parent.paddingTop + topOffset
                    val bottom = parent.height - parent.paddingBottom - bottomOffset

                    val childCount = parent.childCount
                    for (i in 0 until childCount)
                    {
                        val child = parent.getChildAt(i)
                        val params = child.layoutParams as RecyclerView.LayoutParams

                        // Each divider begins past the child's right margin, as wide as the
                        // drawable's intrinsic width.
                        val left = child.right + params.rightMargin
                        val right = left + intrinsicWidth

                        setBounds(left, top, right, bottom)
                        draw(canvas)
                    }
                }
            }
        }

    }

    companion object
    {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
