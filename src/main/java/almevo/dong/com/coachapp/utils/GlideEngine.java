/*
 * Adapts Glide to PictureSelector's ImageEngine interface. The picker calls these methods to draw
 * full pictures, previews, folder covers and grid thumbnails. Each call starts its own Glide
 * request, tied to the lifecycle of the context passed in. The engine holds no state besides its
 * single instance, which createGlideEngine hands out.
 */
package almevo.dong.com.coachapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide. One shared instance serves every picker.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first call to createGlideEngine and returned on every later call.
     */
    private static GlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to get an instance.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * Loads a picture at full size, as the preview does.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // There is no size override, so Glide sizes the decode to fit the target view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a preview picture. A very tall picture goes into the zoomable long-image view, any
     * other into the plain image view; the callback brackets the load.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because the long-image view takes a Bitmap through ImageSource, not a
        // drawable.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The callback may be null, so each step checks it before calling it.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    // On failure only the loading indicator is hidden; neither view is changed.
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // The long-image test uses the decoded bitmap's width and height; without a
                // long-image view, every picture goes to the plain view.
                boolean isLong = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (isLong) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    // Quick scale and zoom let the user enlarge the tall picture, and a
                    // centre-crop minimum scale makes the lowest zoom fill the view rather than
                    // leave bands.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    if (longImageView != null) {
                        // Only one of the two views is visible at a time, so a view pair reused
                        // for another picture never shows the earlier one beside it.
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Loads an album folder's cover as a cropped thumbnail.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override fixes the decode size in pixels, and centerCrop fills that square by cutting
        // off the longer side.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    /**
     * Loads a picture of the picker's grid as a cropped thumbnail.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails use the same crop as folder covers, but a slightly larger square.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
