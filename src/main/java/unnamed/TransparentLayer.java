/*
 * A BaseShape layer that draws nothing and reports empty bounds no matter which matrix it is
 * given.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 透明图层，不绘制内容，边界恒为空
 */
@SuppressWarnings("unused")
public class TransparentLayer extends BaseShape {
    public TransparentLayer(InvalidateCallback invalidateCallback, LabelInfo labelInfos) {
        super(invalidateCallback, labelInfos);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int flags) {
    }

    @Override
    public void computeBounds(RectF reusedRect, Matrix mapMatrix, boolean flushOffset) {
        // The base implementation still runs first, so whatever it does beyond filling the rect is
        // kept.
        super.computeBounds(reusedRect, mapMatrix, flushOffset);
        // The result is then forced to an empty rect, discarding what the base computed.
        reusedRect.set(0, 0, 0, 0);
    }
}
