package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Disk cache for storing cached images in the internal application cache directory.
 */
public final class ImageManagerDiskCache extends DiskCache {
    public ImageManagerDiskCache(Context context) {
        // The default limit is 250 * 1024 * 1024 = 262,144,000 bytes.
        this(context, "image_manager_disk_cache", 250 * 1024 * 1024);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param sizeInBytes 存储空间大小（字节）
     */
    public ImageManagerDiskCache(final Context context, long sizeInBytes) {
        this(context, "image_manager_disk_cache", sizeInBytes);
    }

    /**
     * 构造函数 参数
     *
     * @param context 上下文
     * @param diskCacheName 缓存名称
     * @param sizeInBytes 存储空间大小（字节）
     */
    public ImageManagerDiskCache(final Context context, final String diskCacheName, long sizeInBytes) {
        super(
                new CacheDirectoryFactory() {
                    // The directory is resolved on each call. Null is returned when the app has no
                    // cache directory.
                    @Override public File getDirectory() {
                        final File cacheDirectory = context.getCacheDir();
                        if (cacheDirectory == null) {
                            return null;
                        }

                        // A null name uses the cache directory itself rather than a subfolder.
                        if (diskCacheName != null) {
                            return new File(cacheDirectory, diskCacheName);
                        }

                        return cacheDirectory;
                    }
                },
                sizeInBytes
        );
    }

}
