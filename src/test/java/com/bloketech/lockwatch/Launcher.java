/*
 * Starts the test runner from a plain main method: JUnitCore runs this class's single test under
 * Robolectric, which sets up MainActivity, drains the main looper, lays the window's root view out
 * at a fixed 540 by 960 pixels, prints each visible non-empty text depth-first and draws the tree
 * into a PNG. The exit code is 0 only when the run succeeded.
 */
package com.bloketech.lockwatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** Does the host's part: starts MainActivity under Robolectric, prints its texts, writes target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        // runClasses honours the class's @RunWith, so Robolectric's runner prepares the Android
        // environment before start() runs.
        org.junit.runner.Result result = JUnitCore.runClasses(Launcher.class);
        // Failures are only printed as stack traces; the exit code below is what reports success.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The host's threads stay up; the launcher ends the process itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks that setup posted to the main looper, so the view tree is complete before
        // it is measured.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Exact specs force the decor view to 540 by 960 pixels; layout must follow measure, or
        // views would have no positions to draw at.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
        print(root);
        // The bitmap has the same size as the layout; real pixels come from the native graphics
        // mode declared on the class.
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws and the test
        // fails.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so no text inside a hidden
        // or gone container is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Recursion follows child order, so texts print depth-first in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
