package assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import t2.h_2;

import z2.c_2;

public class FontAssetManager {

  public final AssetManager assetManager;
  public final h_2<String> tempKey = new h_2<>();
  public final Map<h_2<String>, Typeface> fontsByKey = new HashMap<>();
  public final Map<String, Typeface> fontsByName = new HashMap<>();
  /**
   * Suffix that defaults to ".ttf" and stays public so callers can change it.
   */
  public String fileExtension = ".ttf";

  /**
   * Without a View there is no Context to read assets from, so assetManager stays null and every
   * later lookup must handle that.
   */
  public FontAssetManager(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      c_2.a(
          "LottieDrawable must be inside of a view for images to work.");
      assetManager = null;
      return;
    }

    Context context = ((View) callback).getContext();
    assetManager = context.getAssets();
  }
}
