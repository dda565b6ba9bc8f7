/*
 * Takes the asset manager from the view that hosts a Lottie drawable, alongside empty typeface
 * caches keyed by pair and by name, with ".ttf" as the default extension. When the callback is not
 * a View, it logs a warning and assetManager stays null.
 */
package assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

public class FontAssetManager {

  public final AssetManager assetManager;
  public final MutablePair<String> tempKey = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> fontsByKey = new HashMap<>();
  public final Map<String, Typeface> fontsByName = new HashMap<>();
  public String fileExtension = ".ttf";

  public FontAssetManager(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      Logger.warning(
          "LottieDrawable must be inside of a view for images to work.");
      assetManager = null;
      return;
    }

    Context context = ((View) callback).getContext();
    assetManager = context.getAssets();
  }
}
