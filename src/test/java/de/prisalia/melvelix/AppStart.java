/*
 * Seeds two tasks yesterday and one today relative to the real clock, and builds the main activity
 * at a fixed phone size with native graphics. It then walks the window's view tree, printing every
 * visible non-empty text indented by depth. Finally it draws the decor view into a PNG file, whose
 * path is printed. Because the dates come from the current clock, the printed and drawn output
 * differs with the day it runs.
 */
package de.prisalia.melvelix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app from its launcher activity with a few days of tasks, prints what the screen shows
 * and saves a picture of it (README: "Start the app"). Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The real clock is used so the tasks fall on yesterday and today, which the list shows as
        // two day groups.
        DateTime today = DateTime.now();
        DateTime yesterday = today.minusDays(1);
        storeTask("Project planning", yesterday.getYear(), yesterday.getMonthOfYear(), yesterday.getDayOfMonth(), 8, 30, 12, 0);
        storeTask("Customer meeting", yesterday.getYear(), yesterday.getMonthOfYear(), yesterday.getDayOfMonth(), 13, 0, 14, 15);
        storeTask("Development", today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), 9, 0, 11, 45);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the list finish loading before the tree is printed and drawn.
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // The bitmap takes the decor's laid-out size; native graphics mode makes draw paint real
        // pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File out = new File("target/screen-main.png");
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen saved to " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces of indent, so the printed lines mirror the view
                // nesting.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
