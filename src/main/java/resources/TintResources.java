/*
 * Static helpers that load color state lists through ContextCompat and drawables through
 * AppCompat's shared ResourceManagerInternal instance.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public abstract class TintResources {
	
	public static ColorStateList getColorStateList(Context context, int resId) {
		return ContextCompat.getColorStateList(context, resId);
	}

	public static Drawable getDrawable(Context context, int resId) {
		return ResourceManagerInternal.get().getDrawable(context, resId);
	}
}
