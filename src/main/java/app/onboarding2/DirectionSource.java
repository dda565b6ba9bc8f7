/*
 * Exposes one Direction value to callers through getDirection.
 */
package app.onboarding2;

import com.alsabex.selfcare.noncircles.ui.onboarding.custom.Direction;

public interface DirectionSource {
  /**
   * Returns the direction.
   */
  Direction getDirection();
}
