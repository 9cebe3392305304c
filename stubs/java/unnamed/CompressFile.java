// Stand-in for the image compressor the app imports as unnamed.CompressFile (a library not served): re-encodes an
// image as a smaller JPEG in the cache dir, scaled down to at most MAX_SIDE px; a file it can't decode comes back as is.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CompressFile {
    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 75;

    public static File getCompressedImageFile(File file, Context context) {
        if (file == null) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            return file;
        }
        final File compressed = new File(context.getCacheDir(), "compressed_" + file.getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return file;
        }
        return compressed;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
