/*
 * Static helpers that turn theme attributes into colors and mix colors. Each lookup first resolves
 * an attribute to a TypedValue. The variants that may find nothing use MaterialAttributes.resolve,
 * and the others use AttributeResolver's required lookups. The TypedValue is then read: a nonzero
 * resourceId is loaded through ContextCompat, otherwise data is taken as the literal color. The
 * OrDefault variants fall back to the caller's value when the attribute is not set.
 */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

import attrs.AttributeResolver;

public abstract class ThemeColors {
    /**
     * alphaPct scales the existing alpha on a 0..255 scale with integer division, e.g. alpha 200
     * and alphaPct 128 give 25600 / 255 = 100.
     */
    public static int modulateAlpha(int color, int alphaPct) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alphaPct / 255);
    }

    public static int resolveColorOrDefault(Context context, int attr, int fallbackColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        return value != null ? resolveTypedValueColor(context, value) : fallbackColor;
    }

    public static int resolveColorByName(Context context, int attr, String name) {
        return resolveTypedValueColor(context, AttributeResolver.resolveRequired(context, attr, name));
    }

    public static int resolveViewColor(View view, int attr) {
        return resolveTypedValueColor(view.getContext(), AttributeResolver.resolveRequiredForView(view, attr));
    }

    public static int resolveViewColorOrDefault(View view, int attr, int fallbackColor) {
        return resolveColorOrDefault(view.getContext(), attr, fallbackColor);
    }

    /**
     * The fallback is used both when the attribute is unset and when the resource lookup yields
     * null.
     */
    public static ColorStateList resolveColorStateListOrDefault(Context context, int attr, ColorStateList fallbackColorStateList) {
        ColorStateList result;
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value != null) {
            result = resolveTypedValueColorStateList(context, value);
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        return fallbackColorStateList;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            return null;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        // A literal color of 0 is treated like no value and yields null.
        if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }
        return null;
    }

    public static boolean isColorLight(int color) {
        // Color 0 counts as not light; otherwise luminance above 0.5 does, so white (1.0) is
        // light.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int compositeColors(int background, int foreground) {
        // ColorUtils takes the foreground first, hence the swapped order.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendColor(int ratio, int color1, float color2) {
        // The second int becomes an overlay whose alpha is scaled by the float, e.g. alpha 255
        // times 0.25 rounds to 64. That overlay is then drawn over the first int.
        return compositeColors(ratio, ColorUtils.setAlphaComponent(color1, Math.round(((float) Color.alpha(color1)) * color2)));
    }

    public static int blendViewColors(View view, int attr1, int attr2, float ratio) {
        int color1 = resolveViewColor(view, attr1);
        return blendColor(color1, resolveViewColor(view, attr2), ratio);
    }

    private static int resolveTypedValueColor(Context context, TypedValue value) {
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    private static ColorStateList resolveTypedValueColorStateList(Context context, TypedValue value) {
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        return ColorStateList.valueOf(value.data);
    }
}
