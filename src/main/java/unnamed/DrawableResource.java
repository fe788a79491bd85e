/*
 * Holds a non-null Drawable as a Glide Resource. initialize prepares the drawable's bitmap for
 * drawing ahead of time. get returns a new instance built from the drawable's ConstantState when
 * it has one, and otherwise the held drawable itself.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Recyclable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = ResourceUtils.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        final Bitmap bitmap;
        // For a BitmapDrawable the bitmap itself is prepared, and for a GifDrawable only its first
        // frame; any other drawable type returns without preparing anything.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }

    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState every caller receives the same instance and therefore shares its
        // mutable state.
        if (constantState == null) {
            return drawable;
        } else {
            // newDrawable is declared to return Drawable, so this cast is unchecked and relies on
            // the ConstantState producing the same subclass T.
            return (T) constantState.newDrawable();
        }
    }
}
