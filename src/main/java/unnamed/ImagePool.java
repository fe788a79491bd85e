/*
 * Declares a bitmap pool contract: callers obtain non-null bitmaps by width, height and config,
 * return them with put, and can trim or clear its memory.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface ImagePool {

	void trimMemory(int level);

	void clearMemory();

	void setSizeMultiplier(float sizeMultiplier);

	long getMaxSize();

	@NonNull
	Bitmap get(int width, int height, Bitmap.Config config);

	@NonNull
	Bitmap getDirty(int width, int height, Bitmap.Config config);

	void put(Bitmap bitmap);
}
