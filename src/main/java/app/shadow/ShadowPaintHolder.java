package app.shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

/**
 * Pre-configured Paint objects for shadow rendering.
 */
public final class ShadowPaintHolder {

    /**
     * Written by setBaseColor; the constructor sets them first, before any other field.
     */
    public int startColor;
    public int middleColor;
    public int endColor;

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();

    @NonNull public final Paint fillPaint;

    @NonNull public final Paint edgePaint;
    @NonNull public final Paint edgeCopyPaint;

    public static final float[] shadowPositions = { 0.0f, 0.5f, 1.0f };
    /**
     * Static and shared by every holder. One color slot per entry of shadowPositions.
     */
    public static final int[] shadowColors = new int[3];

    /**
     * Two stops share 0.0, so ambientColors[0] and [1] sit at the same point.
     */
    public static final float[] ambientPositions = { 0.0f, 0.0f, 0.5f, 1.0f };
    public static final int[] ambientColors = new int[4];

    public ShadowPaintHolder() {
        fillPaint = new Paint();
        // Runs before edgePaint is assigned, so setBaseColor may touch only fillPaint and the
        // color fields.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);

        // Copies edgePaint after its style is set, so it starts dithered and FILL.
        edgeCopyPaint = new Paint(edgePaint);
    }

    /**
     * Sets the base color of the shadows. The start, middle and end colors are derived from it
     * with fixed alphas, and the fill paint takes the start color.
     */
    public final void setBaseColor(int color) {

        // Alphas 68, 20 and 0 are fixed here.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        middleColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(startColor);
    }
}
