/*
 * Launches the activity the manifest names as launcher, finishes its startup work, prints the
 * drawer entries and listed places to standard output, and saves a PNG of the window. It uses the
 * same paused executor and loop as MainActivityTest, but idles only the main looper.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.CityLocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device does, from the manifest's launcher activity, prints the drawer and
 * the places it lists and writes target/start.png of its window: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        PausedExecutorService background = new PausedExecutorService();
        // Set before the launch so that tasks started during setup are held until runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        // Repeats until a pass runs no queued task, since a delivered result may start another.
        do {
            shadowOf(getMainLooper()).idle();
        } while (background.runAll() > 0);
        System.out.println("Started " + start.getSimpleName());
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("Drawer: " + drawer.getItemAtPosition(i));
        }
        ListView list = (ListView) activity.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            CityLocation place = (CityLocation) list.getItemAtPosition(i);
            System.out.println("Place: " + place.getName() + ", " + place.getAddress() + ", " + place.getLocation());
        }
        View window = activity.getWindow().getDecorView();
        // Width and height come from the layout done in setup; a zero size makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
