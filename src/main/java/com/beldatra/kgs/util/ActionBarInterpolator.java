/*
 * Maps animation time through three parabolic pieces that meet at 0.375 and 0.625.
 */
package com.beldatra.kgs.util;

import android.animation.TimeInterpolator;

/**
 * Animation interpolator with actionbar bounce effect
 */
public class ActionBarInterpolator implements TimeInterpolator {

  private static final float FIRST_BOUNCE_PART = (0.75f / 2);
  private static final float SECOND_BOUNCE_PART = 1 - FIRST_BOUNCE_PART;

  @Override
  public float getInterpolation(float in) {
    // The output starts and ends at 0 and is 0 at both joins: it peaks at 1 at 0.1875, dips to
    // about -0.33 at 0.5 and rises to about 0.33 at 0.8125.
    if (in < FIRST_BOUNCE_PART) {
      return -28.4444f * in * in + 10.66667f * in;
    } else if (in < SECOND_BOUNCE_PART) {
      return 21.33312f * in * in - 21.33312f * in + 4.99995f;
    } else {
      return -9.481481f * in * in + 15.40741f * in - 5.925926f;
    }
  }
}
