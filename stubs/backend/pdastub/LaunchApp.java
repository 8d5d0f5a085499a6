/*
 * The start command's host (see README): starts the backend stand-in on loopback port 18080,
 * points the app's server-address setting at it, launches the manifest's launcher activity under
 * Robolectric and prints every text the screen shows. Not a test: surefire runs it only when
 * named with -Dtest=LaunchApp.
 */
package pdastub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.tool.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        BackendStub backend = new BackendStub().start(Integer.getInteger("stub.port", 18080));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Common.saveAddress(app, backend.backgroundUrl(), backend.appServiceUrl());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("== " + launcher.getName() + " (backend stand-in at " + backend.backgroundUrl() + ")");
            print(activity.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println(text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
