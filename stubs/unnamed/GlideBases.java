package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/*
 * Stand-ins for the Glide internals that the unnamed/ Glide pieces extend or call under names no
 * Glide release has (where a real Glide class has the name and members, the pieces import it).
 */

/** Glide's Target, as a marker interface. */
interface BaseTarget {
}

/** A transformer of the resource it wraps. */
abstract class BaseTransformer<T> {
    final Resource<Drawable> delegate;

    BaseTransformer(Resource<Drawable> delegate) {
        this.delegate = delegate;
    }

    public abstract T transform(T original);
}

/** Glide's Initializable. */
interface Recyclable {
    void initialize();
}

final class ResourceUtils {
    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}

interface CacheDirectoryFactory {
    File getDirectory();
}

/** Glide's DiskLruCacheFactory: a cache folder and its size limit. */
class DiskCache {
    final CacheDirectoryFactory directoryFactory;
    final long sizeInBytes;

    DiskCache(CacheDirectoryFactory directoryFactory, long sizeInBytes) {
        this.directoryFactory = directoryFactory;
        // Only holds the folder and limit, while Glide's DiskLruCacheFactory also builds the cache
        // in build(), creating the folder first.
        this.sizeInBytes = sizeInBytes;
    }
}

/** Glide's AssetPathFetcher: opens an asset and closes it again. */
abstract class BaseAssetLoader<T> {
    final AssetManager assetManager;
    final String assetPath;

    BaseAssetLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract T open(AssetManager assetManager, String path) throws IOException;

    public abstract void close(T data) throws IOException;

    public abstract Class<T> getDataClass();
}

enum ScaleMode { CENTER_CROP, CENTER_INSIDE, FIT_CENTER }

enum DecodeOption { PREFER_ARGB_8888, PREFER_RGB_565 }

enum CacheStrategy { ALL, NONE, DATA, RESOURCE, AUTOMATIC }

interface PlaceholderSource {
}

interface ImageTransform {
}

/** Glide's Option: a named value of a request. */
final class Key<T> {
    final String name;

    Key(String name) {
        this.name = name;
    }
}

/** Glide's BaseRequestOptions: each setter records its value; lock() makes the options read-only. */
@SuppressWarnings("unchecked")
abstract class BaseOptions<T extends BaseOptions<T>> {
    final Map<String, Object> values = new HashMap<>();
    boolean locked;

    T set(String name, Object value) {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked options");
        }
        values.put(name, value);
        return (T) this;
    }

    public T lock() {
        locked = true;
        return (T) this;
    }

    public T applyCenterCrop() { return setScaleMode(ScaleMode.CENTER_CROP); }

    public T applyCenterInside() { return setScaleMode(ScaleMode.CENTER_INSIDE); }

    public T applyFitCenter() { return setScaleMode(ScaleMode.FIT_CENTER); }

    public T applyNoTransition() { return set("noTransition", true); }

    public T applyDontTransform() { return set("transform", null); }

    public T applySkipCache() { return set("skipMemoryCache", true); }

    public T setDiskCacheable(boolean cacheable) { return set("diskCacheable", cacheable); }

    public T setScaleMode(ScaleMode scaleMode) { return set("scaleMode", scaleMode); }

    public T setQuality(int quality) { return set("quality", quality); }

    public T setEncodeFormat(Bitmap.CompressFormat format) { return set("encodeFormat", format); }

    public T setDecodeOption(DecodeOption option) { return set("decodeOption", option); }

    public T setDecodeType(Class<?> type) { return set("decodeType", type); }

    public T setFrameTime(long frameTimeMicros) { return set("frameTime", frameTimeMicros); }

    /**
     * Takes any value, while Glide throws IllegalArgumentException for a multiplier below 0 or
     * above 1.
     */
    public T setSizeMultiplier(float sizeMultiplier) { return set("sizeMultiplier", sizeMultiplier); }

    public T setOverrideSize(int width, int height) { return set("override", new int[]{width, height}); }

    public T setDiskCacheStrategy(CacheStrategy strategy) { return set("diskCacheStrategy", strategy); }

    public T setRetryCount(int retryCount) { return set("retryCount", retryCount); }

    public T setPlaceholderDrawable(Drawable drawable) { return set("placeholder", drawable); }

    public T setPlaceholderRes(int resId) { return set("placeholder", resId); }

    public T setError(PlaceholderSource source) { return set("error", source); }

    public T setErrorDrawable(Drawable drawable) { return set("error", drawable); }

    public T setErrorRes(int resId) { return set("error", resId); }

    public T setTransform(ImageTransform transform) { return set("transform", transform); }

    public T setTransformation(Transformation<Bitmap> transformation) { return set("transform", transformation); }

    public <Y> T setOption(Key<Y> key, Y value) { return set(key.name, value); }
}

/** Decodes a bitmap from a stream. */
abstract class Downsampler {
    interface DecodeCallback {
        void onHeaderDecoded();

        void onDecodeComplete(ImagePool pool, Bitmap downsampled) throws IOException;
    }

    abstract Resource<Bitmap> decode(ImageReader reader, int width, int height, com.bumptech.glide.load.Options options,
            DecodeCallback callback) throws IOException;

    abstract boolean handles(InputStream source);
}

/** Glide's ArrayPool: byte buffers to reuse. */
interface BitmapPool {
}

/** Glide's RecyclableBufferedInputStream. */
class RecyclableBufferedInputStream extends BufferedInputStream {
    final BitmapPool pool;

    RecyclableBufferedInputStream(InputStream in, BitmapPool pool) {
        // Uses BufferedInputStream's own buffer and takes none from the pool, while Glide's stream
        // takes a 64 KB buffer from its ArrayPool.
        super(in);
        this.pool = pool;
    }

    /** Lets the mark cover no more than what was read. */
    synchronized void fixMarkLimit() {
        marklimit = buf.length;
    }

    synchronized void release() {
        // Swaps the buffer for an empty one, while Glide's release puts the buffer back in the
        // pool and sets it to null.
        buf = new byte[0];
    }
}

/** Glide's MarkEnforcingInputStream. */
class ImageReader extends FilterInputStream {
    ImageReader(InputStream in) {
        // Passes every read through, while Glide's MarkEnforcingInputStream lets no read go past
        // the mark limit.
        super(in);
    }
}
