/*
 * Tints colors by elevation. calculateOverlayAlpha turns an elevation and the display density into
 * a blend fraction. compositeOverlay layers the stored surfaceColor over the input at that
 * fraction, and layers a faint overlayColor on top when there is one. overlayIfElevated does this
 * only when enabled and when the input matches the stored opaqueAlpha color.
 */
package ui.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {
    /**
     * round(255 × 0.02) = round(5.1) = 5, the fixed alpha of the second overlay layer.
     */
    private static final int overlayAlpha = (int) Math.round(255 * 0.02);
    private final float density;
    private final boolean enabled;
    private final int opaqueAlpha;
    private final int overlayColor;
    private final int surfaceColor;

    private boolean isOpaqueAlpha(int color) {
        // The input's own alpha is ignored: it is forced to 255, and the result must then equal
        // the stored opaqueAlpha value exactly.
        return ColorUtils.setAlphaComponent(color, 255) == opaqueAlpha;
    }

    public float calculateOverlayAlpha(float elevation) {
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Example: density 2 and elevation 8 give ln(1 + 4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈
        // 9.24, so about 0.0924. The cap keeps the fraction at most 1.
        return Math.min((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f, 100.0f) / 100.0f;
    }

    public int compositeOverlay(int color, float elevation) {
        float alphaFraction = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        int compositeSurfaceColor = MaterialColors.layer(opaqueColor, surfaceColor, alphaFraction);
        if (alphaFraction > 0.0f && overlayColor != 0) {
            compositeSurfaceColor = MaterialColors.layer(compositeSurfaceColor, ColorUtils.setAlphaComponent(overlayColor, overlayAlpha));
        }
        // The blending works on the opaque color, and the input's original alpha is put back at
        // the end.
        return ColorUtils.setAlphaComponent(compositeSurfaceColor, alpha);
    }

    public int overlayIfElevated(int color, float elevation) {
        return enabled && isOpaqueAlpha(color) ? compositeOverlay(color, elevation) : color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ElevationOverlayProvider(Context context) {
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.colorSecondary, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(boolean enabled, int surfaceColor, int overlayColor, int opaqueAlpha, float density) {
        this.enabled = enabled;
        this.surfaceColor = surfaceColor;
        this.overlayColor = overlayColor;
        this.opaqueAlpha = opaqueAlpha;
        this.density = density;
    }
}
