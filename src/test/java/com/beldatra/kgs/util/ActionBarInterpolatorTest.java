/*
 * Samples the interpolator at seven points, each within 1e-4. It starts at 0, peaks at 1 by
 * 0.1875, falls back through 0 to -1/3 at 0.5, rises to 1/3 at 0.8125 and settles at 0 at 1.
 */
package com.beldatra.kgs.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActionBarInterpolatorTest {

    @Test
    public void bouncesThroughThePointsItsCommentNames() {
        ActionBarInterpolator curve = new ActionBarInterpolator();
        assertEquals(0f, curve.getInterpolation(0f), 1e-4);
        assertEquals(1f, curve.getInterpolation(0.1875f), 1e-4);
        assertEquals(0f, curve.getInterpolation(0.375f), 1e-4);
        assertEquals(-1f / 3, curve.getInterpolation(0.5f), 1e-4);
        assertEquals(0f, curve.getInterpolation(0.625f), 1e-4);
        assertEquals(1f / 3, curve.getInterpolation(0.8125f), 1e-4);
        assertEquals(0f, curve.getInterpolation(1f), 1e-4);
    }
}
