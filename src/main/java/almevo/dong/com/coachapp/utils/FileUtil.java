/*
 * Turns a picker's uri into a local path that FileInputStream can open. It first tries the uri's
 * own path, then the media store's data column, and finally copies the bytes into the cache
 * directory.
 */
package almevo.dong.com.coachapp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked-file uris into paths that can be opened with FileInputStream.
 */
public class FileUtil {

    /**
     * A file uri gives its path. A content uri gives the media store's file path when it has one;
     * otherwise its bytes are copied to a file in the cache directory and that file's path is
     * returned. Null when the uri cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Any scheme other than file or content, such as http, gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // Try-with-resources skips a null cursor, so a provider that returns no cursor falls
        // through to the copy.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A recorded path the app cannot read is not returned; the bytes are copied
                // instead.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Providers without a _data column end up here; the copy below still works.
        }
        // The current time in the name gives each copy its own file, unless two picks happen in
        // the same millisecond.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            // A uri whose stream cannot be opened throws FileNotFoundException, an IOException,
            // which lands here and gives null.
            e.printStackTrace();
            return null;
        }
    }
}
