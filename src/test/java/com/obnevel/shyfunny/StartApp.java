/*
 * Starts the app the way the launcher would and records every screen it shows. start takes the
 * launch intent from the package manager. show builds each activity, and when an activity finishes
 * during setup, show follows it to the activity it started. It waits one second of looper time,
 * renders the decor view into a 360×640 bitmap saved as target/<name>.png, and prints the visible
 * texts. If the first screen is NavActivity, its pager is moved to item 4 and bt_in is clicked,
 * and the screen this starts is shown in turn.
 */
package com.obnevel.shyfunny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (mvn -Pstart test, not part of the tests): starts the manifest's launcher
 * activity as Android does, under Robolectric, against the server stand-in; prints the texts of
 * each screen it shows and saves a PNG of it under target/. From the first-run guide it enters the
 * main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (screen instanceof NavActivity) {
            ((ViewPager) screen.findViewById(R.id.vp_wellcome)).setCurrentItem(4, false);
            screen.findViewById(R.id.bt_in).performClick();
            show(shadowOf(screen).getNextStartedActivity());
        }
    }

    private Activity show(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().visible().get();
        // A screen that finishes during setup is skipped, and the activity it started is shown
        // instead, recursively.
        if (activity.isFinishing()) {
            return show(shadowOf(activity).getNextStartedActivity());
        }
        // One second of waitFor lets server replies and delayed messages reach the screen before
        // it is drawn.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        View decor = activity.getWindow().getDecorView();
        // At mdpi one dp is one pixel, so 360×640 pixels matches the configured 360dp×640dp
        // screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String name = activity.getClass().getSimpleName();
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (target/" + name + ".png)");
        printTexts(decor);
        return activity;
    }

    private static void printTexts(View view) {
        // Prints only shown TextViews with non-empty text, depth-first in child order, so the
        // output follows the layout tree.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
