/*
 * Drives the real start-up path end to end and prints what each screen shows. It makes sure a club
 * server is reachable through the club.server property and launches whichever activity the
 * manifest marks as launcher. It then enters the phone number and OTP through ClubAppTest's click
 * and await helpers. Finally it builds the activity that the verification starts and waits for its
 * home slider to load before printing it.
 */
package com.fentalin.jullundurclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clubserver.ClubServer;

/**
 * The app's start, as its users run it (not part of the test suite): the launcher activity from
 * the manifest, the fixed test number 9000000000 with OTP 000000, then the screen it opens, printed.
 * Run with: mvn test -Dtest=AppStart [-Dclub.server=http://127.0.0.1:8080]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ClubServer server = null;
        // An empty or unset property starts an in-process server on a free port and points the app
        // at it; a given address is used as is and left running at the end.
        if (System.getProperty("club.server", "").isEmpty()) {
            server = ClubServer.start(0);
            System.setProperty("club.server", server.url());
        }
        System.out.println("Club server: " + System.getProperty("club.server"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is taken; an app with none throws here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(info.activityInfo.name), launcher).setup().get();
        print(activity);

        ((EditText) activity.findViewById(R.id.phonenumberEdit)).setText("9000000000");
        ClubAppTest.click(activity.findViewById(R.id.sendConfCodeBtn));
        Activity auth = activity;
        ClubAppTest.await(() -> auth.findViewById(R.id.otplayout).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.otpEdit)).setText("000000");
        ClubAppTest.click(activity.findViewById(R.id.submit_button));
        // peek leaves the started intent queued, so the getNextStartedActivity call below can
        // still take it.
        ClubAppTest.await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        print(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            Activity main = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get();
            SliderLayout slider = main.findViewById(R.id.slider_home);
            // Slides arrive with the network reply, so printing waits until at least one is
            // present.
            ClubAppTest.await(() -> !ClubAppTest.slides(slider).isEmpty());
            print(main);
            System.out.println("Slider images: " + ClubAppTest.slides(slider));
        }
        if (server != null) {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so typed input such as the phone number is printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output is a flat list in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
