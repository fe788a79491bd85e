/*
 * Wraps a Glide Drawable resource through BaseTransformer and hands each Bitmap back unchanged,
 * because transform returns its argument as it is.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapResource extends BaseTransformer<Bitmap> {

    public BitmapResource(@NonNull Resource<Drawable> delegate) {
        super(delegate);
    }

    @NonNull
    @Override
    public Bitmap transform(@NonNull Bitmap original) {
        return original;
    }
}
