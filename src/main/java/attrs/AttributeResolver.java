/*
 * Resolves a theme attribute to its whole TypedValue and throws when the theme leaves it unset.
 * The view variant takes the context from the view and names the view's class in the error.
 */
package attrs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public abstract class AttributeResolver {
    /**
     * Like {@link MaterialAttributes#resolveOrThrow(Context, int, String)}, but returns the whole
     * TypedValue.
     */
    public static TypedValue resolveRequired(Context context, int attr, String name) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            String message = "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).";
            // getResourceName turns the attribute id into its package:type/entry name, so the
            // message shows which attribute is missing.
            throw new IllegalArgumentException(String.format(message, name, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    public static TypedValue resolveRequiredForView(View view, int attr) {
        return resolveRequired(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
