/*
 * Decodes a Bitmap from an InputStream by wrapping it in a buffered, exception-recording stream
 * and passing it to Downsampler with a callback. Through the callback, the downsampler fixes the
 * buffer's mark limit once the header is read. When decoding ends, the callback rethrows any read
 * error the wrapper recorded and first gives the decoded bitmap back to the pool.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ExceptionCatchingInputStream;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final BitmapPool bitmapPool;

    public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream is, int width, int height, @NonNull Options options) throws IOException {
        ExceptionCatchingInputStream exceptionStream;
        RecyclableBufferedInputStream forbiddenStream;
        boolean ownsBufferedStream;
        // A stream that is already a RecyclableBufferedInputStream is reused and left for its
        // owner to release. Any other stream gets a new buffered wrapper built with bitmapPool.
        if (is instanceof RecyclableBufferedInputStream) {
            forbiddenStream = (RecyclableBufferedInputStream) is;
            ownsBufferedStream = false;
        } else {
            forbiddenStream = new RecyclableBufferedInputStream(is, this.bitmapPool);
            ownsBufferedStream = true;
        }
        exceptionStream = ExceptionCatchingInputStream.obtain(forbiddenStream);
        ImageReader reader = new ImageReader(exceptionStream);
        DecodeCallback callbacks = new DecodeCallback(forbiddenStream, exceptionStream);
        try {
            return this.downsampler.decode(reader, width, height, options, callbacks);
        } finally {
            // The exception wrapper is released on every exit, including when decoding throws.
            exceptionStream.release();
            // Only a buffered stream created here is released here.
            if (ownsBufferedStream) {
                forbiddenStream.release();
            }
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return this.downsampler.handles(source);
    }

    public static class DecodeCallback implements Downsampler.DecodeCallback {
        public final ExceptionCatchingInputStream exceptionStream;
        public final RecyclableBufferedInputStream stream;

        public DecodeCallback(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream exceptionCatchingInputStream) {
            this.stream = stream;
            this.exceptionStream = exceptionCatchingInputStream;
        }

        @Override
        public void onHeaderDecoded() {
            this.stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(ImagePool active, Bitmap recycled) throws IOException {
            // When the wrapper recorded a read error, the decoded bitmap, if there is one, goes
            // back to active instead of being returned, and the recorded IOException is thrown out
            // of decode.
            IOException exception = this.exceptionStream.getException();
            if (exception != null) {
                if (recycled != null) {
                    active.put(recycled);
                }
                throw exception;
            }
        }
    }
}
