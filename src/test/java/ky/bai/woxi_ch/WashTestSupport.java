package ky.bai.woxi_ch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ky.bai.system.UserSystemSruts;
import ky.bai.system.WeatherData;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared setup of the app's tests: the wash-server stand-in (started once, on the port the proxy
 * setting names), the device's location fix in Zhengzhou, fresh static state, and the steps a user
 * takes on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WashTestSupport {
	static final String PASS = "abc123";
	private static final String PROXY_PORT = String.valueOf(port());
	private static Process server;

	@Before
	public void setUpDevice() throws Exception {
		startServer();
		UserSystemSruts.loginRandomMa = null;
		UserSystemSruts.washCode = null;
		UserSystemSruts.washID = null;
		UserSystemSruts.washName = null;
		UserSystemSruts.isChangeMac = false;
		forgetWeather();
		LoginActivity.to_Old_Pass = -1;
		giveLocation(34.7466, 113.6254, "0371");
	}

	/** The network comes back: requests reach the stand-in again. */
	@After
	public void online() {
		System.setProperty("http.proxyPort", PROXY_PORT);
		ShadowPausedAsyncTask.overrideExecutor(null);
	}

	/** The network goes down: no request reaches a server until online(). */
	static void offline() {
		System.setProperty("http.proxyPort", "1");
	}

	/** Background tasks started from now on wait until runHeld, as when a slow reply is on its way. */
	static List<Runnable> holdTasks() {
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		return held;
	}

	/** Runs the held tasks to their end and hands their results to the screen. */
	static void runHeld(List<Runnable> held) {
		ShadowPausedAsyncTask.overrideExecutor(null);
		for (Runnable task : held) task.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clears the weather the home screen keeps between openings. */
	static void forgetWeather() {
		WeatherData.weather = WeatherData.weather1 = WeatherData.temp = WeatherData.temp1 = WeatherData.index_xc = null;
	}

	/** The device's network fix, with the city code that comes with it. */
	static void giveLocation(double latitude, double longitude, String cityCode) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		Bundle extras = new Bundle();
		extras.putString("citycode", cityCode);
		fix.setExtras(extras);
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
	}

	static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	static int port() {
		return Integer.parseInt(System.getProperty("http.proxyPort", "18090"));
	}

	static boolean serverUp() {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress("localhost", port()), 500);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static synchronized void startServer() throws Exception {
		if (serverUp()) return;
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/server/WashServer.java", String.valueOf(port()));
		pb.redirectErrorStream(true).redirectOutput(new File("target/wash-server.log"));
		server = pb.start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		for (int i = 0; i < 300 && !serverUp(); i++) Thread.sleep(100);
		assertTrue("the wash-server stand-in did not start", serverUp());
	}

	/** The last SMS code the stand-in sent to this number. */
	static String sms(String mobile) throws Exception {
		try (InputStream in = new URL("http://sms.example/smsInbox?mobile=" + mobile).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString("UTF-8").trim();
		}
	}

	/** Runs the main looper until the condition holds, while the AsyncTasks work in the background. */
	static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 750; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** Opens the screen that this one started last, as the system would. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertTrue("nothing was started", next != null);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) classOf(next);
		return open(cls, next);
	}

	static Class<?> nextScreen(Activity from) {
		Intent next = shadowOf(from).peekNextStartedActivity();
		return next == null ? null : classOf(next);
	}

	static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Pulls a list down (first page again) or up (next page), as the library calls its listener. */
	@SuppressWarnings("unchecked")
	static void pull(PullToRefreshBase<ListView> list, boolean down) {
		PullToRefreshBase.OnRefreshListener2<ListView> listener = ReflectionHelpers.getField(list, "mOnRefreshListener2");
		if (down) {
			listener.onPullDownToRefresh(list);
		} else {
			listener.onPullUpToRefresh(list);
		}
	}

	/** The rows a list shows, its pull headers left out. */
	static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		return adapter == null ? 0 : adapter.getCount();
	}

	/** The text of a view of row i, its pull headers left out. */
	static String cell(ListView list, int i, int id) {
		View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	static void click(Activity a, int id) {
		View v = a.findViewById(id);
		assertTrue("no view to click", v != null);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Presses a button of the dialog shown last. */
	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitForDialog(String message) throws Exception {
		waitFor("dialog " + message, () -> message.equals(dialogMessage()));
	}

	/** Logs in through LoginActivity, as a user does; the login is then stored in UserInfo. */
	static void login(String washCode) throws Exception {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.editText1, washCode);
		type(login, R.id.editText2, PASS);
		click(login, R.id.button2);
		waitFor("login of " + washCode, login::isFinishing);
	}

	/** The same shop logs in on another device, which replaces this login. */
	static void loginElsewhere(String washCode) throws Exception {
		try (InputStream in = new URL("http://www.carclean.example/washLogin?washCode=" + washCode + "&washPass="
				+ PASS).openStream()) {
			in.read();
		}
	}

	static String stored(String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
				.getString(key, null);
	}
}
