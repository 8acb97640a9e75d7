/*
 * Stand-in for the com.wildma PictureSelector library (the device's photo picker), written for
 * this project from the app's calls; the library is not served and a device picker cannot run
 * here. It opens no picker: selectPicture draws a small placeholder PNG into the activity's cache
 * directory and builds the result Intent the real picker would return (a PictureBean under
 * "picture_result"). Nothing is started, so nothing calls onActivityResult by itself: a test takes
 * the Intent from lastResult() and hands it to the activity's onActivityResult with the request
 * code it used.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks one picture for an activity; see the header for what this stand-in does instead.
 */
public class PictureSelector {

    private static final String PICTURE_RESULT = "picture_result";
    private static final int DEFAULT_SIZE = 200;

    private static Intent lastResult;

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * "Picks" a picture: a placeholder of cropWidth x cropHeight pixels when cropping is asked for
     * (the aspect ratio is then already that of the size), else of a default size. The result is
     * kept for lastResult(); on a write failure no result is kept, as when a pick is cancelled.
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        lastResult = null;
        // aspectX and aspectY are ignored here, while the real PictureSelector hands them to its
        // crop step as the crop's aspect ratio.
        int width = cropEnabled && cropWidth > 0 ? cropWidth : DEFAULT_SIZE;
        int height = cropEnabled && cropHeight > 0 ? cropHeight : DEFAULT_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4A, 0x90, 0xE2));
        File file = new File(activity.getCacheDir(), "picture_" + requestCode + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent result = new Intent();
        result.putExtra(PICTURE_RESULT, new PictureBean(file.getPath(), Uri.fromFile(file), cropEnabled));
        lastResult = result;
    }

    /**
     * The result Intent of the latest selectPicture call, or null if it produced none.
     */
    public static Intent lastResult() {
        return lastResult;
    }
}
