package com.fentalin.jullundurclub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.MemberLoginFragment;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import clubserver.ClubServer;

/**
 * Runs the app under Robolectric against the replacement server in stubs/, started in-process on a
 * free port and named by the club.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubAppTest {
    protected static ClubServer server;

    @BeforeClass
    public static void startServer() {
        server = ClubServer.start(0);
        System.setProperty("club.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("club.server");
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as the network replies arrive. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A registered device opening MainActivity, as the phone verification leaves it. */
    protected static MainActivity openMain(String userId) {
        context().getSharedPreferences("notdel", Context.MODE_PRIVATE).edit().putString("user_id", userId).commit();
        Intent intent = new Intent(context(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A device registered and verified with this number, as the phone verification leaves it, opening MainActivity. */
    protected static MainActivity openVerified(String phone) {
        String userId = register(phone);
        Singleton.getinstance().saveAuthenticatedNumber(context(), phone);
        return openMain(userId);
    }

    protected static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    protected static void drawer(MainActivity activity, int itemId) {
        activity.navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs a member in on the login screen, until the profile shows the name. The device's number is
     * verified, as the phone verification leaves it; where no test verified one, it is the fixed
     * test number, which is no member's.
     */
    protected static void loginMember(MainActivity activity, String memberId, String password) {
        if (Singleton.getinstance().getAuthenticatedNumber(context()).isEmpty()) {
            Singleton.getinstance().saveAuthenticatedNumber(context(), "9000000000");
        }
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberLoginFragment);
        ((EditText) activity.findViewById(R.id.username_login)).setText(memberId);
        ((EditText) activity.findViewById(R.id.password_login)).setText(password);
        click(activity.findViewById(R.id.login_btn));
        await(() -> shown(activity) instanceof MemberProfileFragment
                && ((TextView) activity.findViewById(R.id.nameTV)).length() > 0);
    }

    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected static void online() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Registers a device's phone with register.php, as the phone verification does; answers its user id. */
    protected static String register(String phone) {
        try (InputStream in = new URL(server.url() + "/web/register.php?phone_number=" + phone).openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(reply).getAsJsonObject().get("user_id").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Points the app at a server that holds each request until the gate opens, then answers it with
     * this code and body; closing it points the app back at the club server.
     */
    protected static AutoCloseable answering(CountDownLatch gate, int code, String body) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        System.setProperty("club.server", "http://127.0.0.1:" + http.getAddress().getPort());
        return () -> {
            System.setProperty("club.server", server.url());
            http.stop(0);
        };
    }

    /** A list's i-th row, scrolled into view. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps a slider's i-th slide. */
    protected static void clickSlide(SliderLayout slider, int i) {
        SliderAdapter adapter = ReflectionHelpers.getField(slider, "mSliderAdapter");
        click(adapter.getSliderView(i).getView());
    }

    /** The open slideshow's pager, or null when none is open. */
    protected static ViewPager slideshow(MainActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        return dialog == null ? null : dialog.getView().findViewById(R.id.viewPagerSlideshow);
    }

    /** The html a WebView is given, once it is given some. */
    protected static String html(WebView view) {
        await(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** The text of the snackbar shown, or null. */
    protected static String snackbar(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The image urls of a slider's slides. */
    protected static List<String> slides(SliderLayout slider) {
        SliderAdapter adapter = ReflectionHelpers.getField(slider, "mSliderAdapter");
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            urls.add(adapter.getSliderView(i).getUrl());
        }
        return urls;
    }
}
