package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface ImagePool {

	void trimMemory(int n);

	void clearMemory();

	void setSizeMultiplier(float f);

	long getMaxSize();

	/**
	 * Both getters are annotated never to return null.
	 */
	@NonNull
	Bitmap get(int i, int i2, Bitmap.Config config);

	@NonNull
	Bitmap getDirty(int i, int i2, Bitmap.Config config);

	void put(Bitmap bitmap);
}
