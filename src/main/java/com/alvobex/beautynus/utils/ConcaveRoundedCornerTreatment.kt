/*
 * Draws a Material corner that curves inward instead of rounding outward.
 */
package com.alvobex.beautynus.utils

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath


class ConcaveRoundedCornerTreatment : CornerTreatment() {

    override fun getCornerPath(
        shapePath: ShapePath,
        angle: Float,
        interpolation: Float,
        radius: Float
    ) {
        // The interpolation scales the radius, so an interpolation of 0.5 with a radius of 20
        // gives a 10-unit arc.
        val offset = radius * interpolation
        shapePath.reset(0f, offset, ANGLE_LEFT, ANGLE_LEFT - angle)
        // The arc's box is centred on the corner point and sweeps backward from the bottom, so the
        // curve bows toward the corner.
        shapePath.addArc(
            -offset,
            -offset,
            offset,
            offset,
            ANGLE_BOTTOM,
            -angle
        )
    }

    companion object {
        const val ANGLE_BOTTOM = 90.0F
        const val ANGLE_LEFT = 180.0F
    }
}
