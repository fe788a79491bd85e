/*
 * Opens a packaged asset through AssetManager as a ParcelFileDescriptor and closes it again,
 * overriding the open, close and data-class hooks of BaseAssetLoader for that data type.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFileDescriptorLoader extends BaseAssetLoader<ParcelFileDescriptor> {

    public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public ParcelFileDescriptor open(AssetManager asset, String url) throws IOException {
        // openFd fails with an IOException for an asset stored compressed in the package, so only
        // uncompressed assets can be opened this way.
        return asset.openFd(url).getParcelFileDescriptor();
    }
}
