/*
 * Draws a single bitmap as a shape. Each draw and each bounds query decodes the image through the
 * decoder, using the source's image path, and scales it by Ktx.getScale(). An optional color
 * filter, installed through addValueCallback, tints the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageDrawable extends BaseShape {

    public final Paint paint = new AntialiasPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect src = new Rect();
    public final Rect dst = new Rect();
    /**
     * Null until a COLOR_FILTER callback is added; passing a null callback resets it to null.
     */
    public @Nullable ValueHolder<ColorFilter, ColorFilter> tintFilter;

    public ImageDrawable(InvalidateCallback callback, LabelInfo animation) {
        super(callback, animation);
    }

    private
    @Nullable
    Bitmap loadBitmap() {
        String url = source.getImagePath();
        return decoder.decode(url);
    }

    @Override
    public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = loadBitmap();
        // Missing or recycled bitmaps are skipped, since drawing a recycled Bitmap throws.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float scale = Ktx.getScale();
        paint.setAlpha(parentAlpha);
        if (tintFilter != null) {
            paint.setColorFilter(tintFilter.getValue());
        }

        // save and restore keep the parent matrix from carrying over into later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(parentMatrix);
        src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The destination size is the bitmap size times scale, truncated to int: a 101x50 bitmap
        // at scale 1.5 gives 151x75.
        dst.set(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
        canvas.drawBitmap(bitmap, src, dst, paint);
        canvas.restore();
    }

    @Override
    public void computeBounds(
            RectF outBounds,
            Matrix parentMatrix,
            boolean applyParents
    ) {
        super.computeBounds(outBounds, parentMatrix, applyParents);
        Bitmap bitmap = loadBitmap();
        if (bitmap != null) {
            // If no bitmap loads, outBounds keeps whatever the superclass computed.
            outBounds.set(0, 0, bitmap.getWidth() * Ktx.getScale(), bitmap.getHeight() * Ktx.getScale());
            matrix.mapRect(outBounds);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Compared by identity, so only the PropertyKeys.COLOR_FILTER constant itself matches.
        if (property == PropertyKeys.COLOR_FILTER) {
            tintFilter = callback == null ? null : new ColorFilterHolder<>(callback);
        }
    }

}
