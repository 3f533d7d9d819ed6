/*
 * Draws a white rounded frame over its children and clears the frame's inside, leaving a window
 * near the top. It sizes itself from the parent's specs and places no children. All of its own
 * drawing happens in dispatchDraw, after the children have drawn.
 */
package com.solvofen.lumiapp.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import util.HuaweiBuild

internal class CameraViewPort(
    context: Context?, attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    override fun shouldDelayChildPressedState() = false

    override fun dispatchDraw(c: Canvas) {
        super.dispatchDraw(c)
        val margin = HuaweiBuild.dp(16f)
        val corner = HuaweiBuild.dp(8f)
        val clear = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // The box is inset by margin on three sides, and its bottom sits at 70% of the inset right
        // edge, so its height follows width only. Width 1000 with margin 40 gives 40..960 across
        // and 40..672 down.
        val rect = RectF(margin, margin, width - margin, (width - margin) * 0.7f)
        val path = Path()
        val paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = HuaweiBuild.dp(2f)
            color = Color.WHITE
            style = Paint.Style.STROKE
        }
        path.addRoundRect(
            rect, corner, corner, Path.Direction.CW
        )
        // The stroke straddles the path, so the clear below also erases the stroke's inner half.
        c.drawPath(path, paint)
        // The frame is stroked first, then the inside is cleared to a see-through window.
        c.drawRoundRect(rect, corner, corner, clear)
    }
}
