/*
 * Static entry points that build image-loading options on top of BaseOptions. Factories that take
 * no argument, or only a boolean, build their object on first call, finish it with lock(), store
 * it in a static field and return that same object on every later call. Factories that take a
 * value return a new, unlocked instance on each call, so the caller can keep chaining setters on
 * it.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageOptions extends BaseOptions<ImageOptions> {

    /**
     * Each cache field stays null until its matching factory is first called.
     */
    @Nullable public static ImageOptions centerCropOptions;
    @Nullable public static ImageOptions centerInsideOptions;
    @Nullable public static ImageOptions fitCenterOptions;
    @Nullable public static ImageOptions noTransitionOptions;
    @Nullable public static ImageOptions dontTransformOptions;
    /**
     * There are two fields because diskCacheable caches one instance per boolean value.
     */
    @Nullable public static ImageOptions diskCacheableFalse;
    @Nullable public static ImageOptions diskCacheableTrue;
    @Nullable public static ImageOptions skipCacheOptions;

    @NonNull
    @CheckResult
    public static ImageOptions centerCrop() {
        // Built once, then reused; later calls skip construction entirely.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageOptions()
                    .applyCenterCrop()
                    .lock();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions =
                    new ImageOptions().applyCenterInside().lock();
        }
        return centerInsideOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageOptions().applyFitCenter().lock();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions noTransition() {
        if (noTransitionOptions == null) {
            noTransitionOptions = new ImageOptions().applyNoTransition().lock();
        }
        return noTransitionOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new ImageOptions().applyDontTransform().lock();
        }
        return dontTransformOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions diskCacheable(boolean isCacheable) {
        // The flag picks which cached instance is used, so for example two calls to
        // diskCacheable(false) return the same object.
        if (isCacheable) {
            if (diskCacheableTrue == null) {
                diskCacheableTrue = new ImageOptions().setDiskCacheable(true).lock();
            }
            return diskCacheableTrue;
        } else {
            if (diskCacheableFalse == null) {
                diskCacheableFalse = new ImageOptions().setDiskCacheable(false).lock();
            }
            return diskCacheableFalse;
        }
    }

    @NonNull
    @CheckResult
    public static ImageOptions skipCache() {
        if (skipCacheOptions == null) {
            skipCacheOptions = new ImageOptions().applySkipCache().lock();
        }
        return skipCacheOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions overrideSquare(int size) {
        // overrideSquare(64) becomes override(64, 64), which returns a new instance rather than a
        // cached one.
        return override(size, size);
    }

    // region Static Factory Methods

    @NonNull
    @CheckResult
    public static ImageOptions scaleMode(@NonNull ScaleMode scaleMode) {
        // Not cached, because the result depends on the argument; each call returns a fresh
        // instance.
        return new ImageOptions().setScaleMode(scaleMode);
    }

    @NonNull
    @CheckResult
    public static ImageOptions quality(@IntRange(from = 0, to = 100) int value) {
        return new ImageOptions().setQuality(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().setEncodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions decodeOption(@NonNull DecodeOption decodeOption) {
        return new ImageOptions().setDecodeOption(decodeOption);
    }

    @NonNull
    @CheckResult
    public static ImageOptions decodeType(@NonNull Class<?> clazz) {
        return new ImageOptions().setDecodeType(clazz);
    }

    @NonNull
    @CheckResult
    public static ImageOptions frameTime(@IntRange(from = 0L) long frameTimeMicros) {
        // The value is passed unchanged to setFrameTime; the annotation only marks negative values
        // as invalid.
        return new ImageOptions().setFrameTime(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public static ImageOptions thumbnail(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // A fraction from 0 to 1, for example 0.5, passed unchanged to setSizeMultiplier.
        return new ImageOptions().setSizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions override(int width, int height) {
        return new ImageOptions().setOverrideSize(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions diskCacheStrategy(@NonNull CacheStrategy cacheStrategy) {
        return new ImageOptions().setDiskCacheStrategy(cacheStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions retryCount(@IntRange(from = 0L) int retryCount) {
        return new ImageOptions().setRetryCount(retryCount);
    }

    @NonNull
    @CheckResult
    public static ImageOptions placeholderDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().setPlaceholderDrawable(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions placeholderRes(@DrawableRes int resId) {
        return new ImageOptions().setPlaceholderRes(resId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions error(@NonNull PlaceholderSource placeholderSource) {
        // Takes a PlaceholderSource, while errorDrawable and errorRes take a drawable or a
        // resource id.
        return new ImageOptions().setError(placeholderSource);
    }

    @NonNull
    @CheckResult
    public static ImageOptions errorDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().setErrorDrawable(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions errorRes(@DrawableRes int resId) {
        return new ImageOptions().setErrorRes(resId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions transform(@NonNull ImageTransform imageTransform) {
        return new ImageOptions().setTransform(imageTransform);
    }

    @NonNull
    @CheckResult
    public static ImageOptions transition(@NonNull Transformation<Bitmap> transition) {
        // Takes a Glide Transformation of Bitmap and passes it to setTransformation, separate from
        // transform, which takes an ImageTransform.
        return new ImageOptions().setTransformation(transition);
    }

    @NonNull
    @CheckResult
    public static <T> ImageOptions set(@NonNull Key<T> key, @NonNull T value) {
        // The type parameter ties the value's type to the key's type at compile time.
        return new ImageOptions().setOption(key, value);
    }

    // endregion
}
