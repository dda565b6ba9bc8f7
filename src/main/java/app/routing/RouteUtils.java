package app.routing;

import android.os.Bundle;

import app.map.FragmentFactory;

/** Routes of the screens' help buttons through the host's FragmentFactory. */
public final class RouteUtils {
   private RouteUtils() {
   }

   /**
    * Opens the help (FAQ) landing page with {@code args}. {@code section} and {@code source} are the
    * optional page section and caller; {@code omitted} has a bit set for each optional argument left
    * out (7: all three).
    */
   public static void navigateTo(FragmentFactory host, String section, Bundle args, String source, int omitted) {
      Bundle pageArgs = (omitted & 2) != 0 || args == null ? new Bundle() : args;
      if ((omitted & 1) == 0 && section != null) {
         pageArgs.putString("section", section);
      }
      if ((omitted & 4) == 0 && source != null) {
         pageArgs.putString("source", source);
      }
      host.openFaqSearchPage(pageArgs);
   }
}
