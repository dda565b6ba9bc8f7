/*
 * Holds the image assets of a Lottie drawable and lets callers put a bitmap into one of them by
 * id, under a class-wide lock. The constructor makes the images folder end in '/' and needs the
 * callback to be a View. Otherwise it logs a warning, keeps an empty map instead of the given
 * assets, and leaves context and composition null.
 */
package assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import textutil.Concat;

import com.airbnb.lottie.utils.Logger;

@Instrumented
public class ImageAssetManager {
  /**
   * Static, so every instance shares this one lock for bitmap updates.
   */
  public static final Object LOCK = new Object();
  public final Context context;
  public final Map<String, LottieImageAsset> imageAssets;
  public String imagesFolder;
  public ImageAssetDelegate composition;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
      ImageAssetDelegate composition,
      Map<String, LottieImageAsset> imageAssets) {
    this.imagesFolder = imagesFolder;
    // For example, "images" gains a trailing '/'; a null, empty or already slash-terminated folder
    // is kept as is.
    if (!TextUtils.isEmpty(this.imagesFolder)
        && this.imagesFolder.charAt(this.imagesFolder.length() - 1) != '/') {
      this.imagesFolder = Concat.appendChar(new StringBuilder(), this.imagesFolder, '/');
    }

    if (!(callback instanceof View)) {
      Logger.warning(
          "LottieDrawable must be inside of a view for images to work.");
      this.imageAssets = new HashMap<>();
      context = null;
      return;
    }

    context = ((View) callback).getContext();
    this.imageAssets = imageAssets;

    this.composition = composition;
  }


  public final Bitmap updateBitmap(String id, Bitmap bitmap) {
    synchronized (LOCK) {
      LottieImageAsset asset = imageAssets.get(id);
      asset.setBitmap(bitmap);
      return bitmap;
    }
  }

}
