/*
 * Builds a toast whose custom view is a TextView with the message and a left icon on a dark,
 * nearly opaque background. Callers may set the duration before calling show.
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast showing its message beside an icon.
 */
public final class Toaster {
    private final Toast toast;

    public Toaster(Context context, String message, int iconRes) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // These paddings are raw pixels, not density-independent units.
        view.setCompoundDrawablePadding(16);
        view.setPadding(24, 16, 24, 16);
        view.setBackgroundColor(0xEE333333);
        view.setTextColor(0xFFFFFFFF);
        this.toast = new Toast(context);
        this.toast.setView(view);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void show() {
        toast.show();
    }
}
