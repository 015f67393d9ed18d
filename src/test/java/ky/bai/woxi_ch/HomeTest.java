/*
 * Robolectric tests of the home screen and the screens it opens. They cover the picture grid and
 * rolling pager, weather for the device's city with a fallback, location updates, the four-tab
 * bottom bar, the paged shop list, the more page and the shop list adapter used on its own. The
 * static helpers at the top open a fully loaded home screen, count adapter rows, pick the fragment
 * on top and click inside a fragment or its bottom bar. Every helper click idles the main looper
 * afterwards, so work the click posted has run before the caller asserts.
 */
package ky.bai.woxi_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ky.bai.adapter.ChListMessageAdapter;
import ky.bai.entity.ChListEntity;
import ky.bai.system.UserMapMarker;
import ky.bai.utils.HttpPath;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends WashTestSupport {

	/**
	 * Waits for four grid entries, the count these tests expect from the home pictures, so callers
	 * start from a loaded screen.
	 */
	static ChMainActivity home() throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		waitFor("home pictures", () -> rows(main.findViewById(R.id.gridView1)) == 4);
		return main;
	}

	/**
	 * A view with no adapter yet counts as zero rows, so waitFor can poll before the data arrives
	 * instead of failing on null.
	 */
	static int rows(View grid) {
		return ((GridView) grid).getAdapter() == null ? 0 : ((GridView) grid).getAdapter().getCount();
	}

	/**
	 * The bar adds fragments rather than replacing them, so the last one in the manager's list is
	 * the one showing.
	 */
	static Fragment top(ChMainActivity main) {
		List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
		return fragments.get(fragments.size() - 1);
	}

	static void clickIn(Fragment fragment, int id) {
		fragment.getView().findViewById(id).performClick();
		// Runs whatever the click posted to the main thread, such as fragment transactions, before
		// the caller looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a button of the fragment's bottom bar, the last part of its layout. */
	static View barOf(Fragment fragment) {
		// Relies on the bar being the root's last child; any view appended after it would make
		// this return the wrong view.
		ViewGroup root = (ViewGroup) fragment.getView();
		return root.getChildAt(root.getChildCount() - 1);
	}

	static void clickBar(Fragment fragment, int id) {
		barOf(fragment).findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives the resource id the drawable was created from, letting the weather tests compare icons
	 * by resource.
	 */
	static int drawableId(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homePicturesGridAndRollingPager() throws Exception {
		ChMainActivity main = home();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		View item = grid.getAdapter().getView(0, null, grid);
		assertEquals("洗车特惠", ((TextView) item.findViewById(R.id.textView1)).getText().toString());
		assertNotNull(((ImageView) item.findViewById(R.id.imageView1)).getDrawable());

		LinearLayout dots = (LinearLayout) main.findViewById(R.id.point_group);
		// Three dots follow the pager, and exactly the current page's dot is enabled: page 0 at
		// start, page 1 after setCurrentItem.
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		pager.setCurrentItem(1);
		assertTrue(dots.getChildAt(1).isEnabled());
		assertFalse(dots.getChildAt(0).isEnabled());
		// Idling just over three seconds lets the automatic roll advance one page, from 1 to 2,
		// and move the enabled dot with it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(2, pager.getCurrentItem());
		assertTrue(dots.getChildAt(2).isEnabled());

		// A second home screen has the grid and dots immediately, without waiting, so the loaded
		// pictures are reused rather than fetched again.
		ChMainActivity again = open(ChMainActivity.class);
		assertEquals(4, rows(again.findViewById(R.id.gridView1)));
		assertEquals(3, ((LinearLayout) again.findViewById(R.id.point_group)).getChildCount());
	}

	@Test
	public void picturesOpenTheirPage() throws Exception {
		ChMainActivity main = home();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		// Clicking the first grid item opens Show_1_Activity. The title and the page loaded into
		// its WebView come from that item's extras.
		grid.performItemClick(null, 0, 0);
		Activity page = follow(main);
		assertTrue(page instanceof Show_1_Activity);
		assertEquals("洗车特惠", text(page, android.R.id.title));
		assertEquals("http://www.carclean.example/html/hd1.html",
				shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());

		// instantiateItem returns the page's view, so its click can be tested directly: page 1
		// starts a page screen with its address and title, page 2 starts nothing.
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
		Intent rolling = shadowOf(main).getNextStartedActivity();
		assertEquals("http://www.carclean.example/html/gd2.html", rolling.getStringExtra("urlStr"));
		assertEquals("镀晶七折", rolling.getStringExtra("descStr"));
		((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void weatherOfTheDevicesCity() throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		ImageView picture = (ImageView) main.findViewById(R.id.imageView1);
		waitFor("weather", () -> "晴".equals(text(main, R.id.textView11)) && picture.getDrawable() != null);
		assertEquals("北风3-4级", text(main, R.id.textView14));
		assertEquals("8℃~-2℃", text(main, R.id.textView15));
		assertEquals("较冷", text(main, R.id.textView16));
		assertEquals("较适宜", text(main, R.id.textView18));
		// Besides the texts, the weather chooses the picture; here the tq_qt resource is expected.
		assertEquals(R.drawable.tq_qt, drawableId(picture));
	}

	@Test
	public void weatherFallsBackToZhengzhouAndJudgesCarWashing() throws Exception {
		// An unknown city code falls back to the default city's weather. forgetWeather clears the
		// cached weather, so the next home screen fetches again for code 0378.
		giveLocation(34.7466, 113.6254, "9999");
		ChMainActivity unknown = open(ChMainActivity.class);
		ImageView fallback = (ImageView) unknown.findViewById(R.id.imageView1);
		waitFor("fallback weather", () -> "晴".equals(text(unknown, R.id.textView11)) && fallback.getDrawable() != null);

		forgetWeather();
		giveLocation(34.7970, 114.3076, "0378");
		ChMainActivity kaifeng = open(ChMainActivity.class);
		ImageView picture = (ImageView) kaifeng.findViewById(R.id.imageView1);
		waitFor("Kaifeng weather", () -> "小雨".equals(text(kaifeng, R.id.textView11)) && picture.getDrawable() != null);
		// Rain makes the car-washing verdict negative and selects the tq_xy picture.
		assertEquals("不适宜洗车", text(kaifeng, R.id.textView18));
		assertEquals(R.drawable.tq_xy, drawableId(picture));
	}

	/** No fix yet: home opens with the default city's weather and no shops; leaving stops the updates. */
	@Test
	public void locationServiceWithoutAFixAndAfterLeaving() throws Exception {
		// Clearing the network provider's last fix leaves home with no location, so it shows the
		// fallback weather and the shop list reports no shops.
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
		ActivityController<ChMainActivity> home = Robolectric.buildActivity(ChMainActivity.class).setup();
		ChMainActivity main = home.get();
		waitFor("fallback weather", () -> "晴".equals(text(main, R.id.textView11)));
		click(main, R.id.textView8);
		waitFor("no shops", () -> main.getString(R.string.noManych).equals(ShadowToast.getTextOfLatestToast()));
		// The activity itself is the registered location listener, and destroying it must
		// unregister it.
		assertTrue(shadowOf(locationManager()).getRequestLocationUpdateListeners().contains(main));
		home.pause().stop().destroy();
		assertFalse(shadowOf(locationManager()).getRequestLocationUpdateListeners().contains(main));
	}

	/** Each fragment's bar: the other three are added on top with their title, its own only sets the title. */
	@Test
	public void bottomBarInEveryFragment() throws Exception {
		// The arrays are parallel: index 0 is home, then the shop list, the shop centre and more.
		// home() already shows index 0, so only a start elsewhere needs a first click.
		int[] bar = { R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView10 };
		int[] titles = { R.string.sy, R.string.wd, R.string.sjzx, R.string.gd };
		Class<?>[] kinds = { ChMainActivity.PlaceholderFragmentA.class, ChMainActivity.PlaceholderFragmentE.class,
				ChMainActivity.PlaceholderFragmentC.class, ChMainActivity.PlaceholderFragmentD.class };
		for (int from = 0; from < 4; from++) {
			for (int to = 0; to < 4; to++) {
				ChMainActivity main = home();
				if (from > 0) clickBar(top(main), bar[from]);
				Fragment shown = top(main);
				assertEquals(kinds[from], shown.getClass());
				if (from == 1) {
					// the shop list binds its bar when its first page has loaded
					waitFor("the shop list", () -> barOf(shown).findViewById(R.id.textView7).hasOnClickListeners());
				}
				int before = main.getSupportFragmentManager().getFragments().size();
				clickBar(shown, bar[to]);
				assertEquals(from + "->" + to, main.getString(titles[to]), text(main, android.R.id.title));
				assertEquals(kinds[to], top(main).getClass());
				// A different tab adds one fragment, while the tab already showing only resets the
				// title. From 1 to 1 the count stays at before; from 1 to 3 it becomes before + 1.
				assertEquals(from == to ? before : before + 1, main.getSupportFragmentManager().getFragments().size());
			}
		}
	}

	@Test
	public void shopListNearestFirstPageByPage() throws Exception {
		ChMainActivity main = home();
		click(main, R.id.textView8);
		Fragment list = top(main);
		PullToRefreshListView pull = (PullToRefreshListView) list.getView().findViewById(R.id.listView1);
		ListView rows = pull.getRefreshableView();
		// The first page holds ten shops. Row 0 has a price on its first service, while rows 1 and
		// 2 show how missing services and prices are blanked.
		waitFor("the shops", () -> rows(rows) == 10);
		assertEquals("鑫鑫洗车", cell(rows, 0, R.id.textView1));
		assertEquals("普通洗车", cell(rows, 0, R.id.textView2));
		assertEquals("25", cell(rows, 0, R.id.textView3));
		assertEquals("分", cell(rows, 0, R.id.textView10));
		assertEquals("郑州市金水路10号", cell(rows, 0, R.id.textView12));
		assertEquals("分", cell(rows, 1, R.id.textView7));
		assertEquals("", cell(rows, 1, R.id.textView10));
		assertEquals("", cell(rows, 2, R.id.textView7));
		double last = 0;
		for (int i = 0; i < 10; i++) {
			String far = cell(rows, i, R.id.textView14);
			assertTrue(far, far.startsWith("约 ") && far.endsWith(" 公里"));
			// Strips the two-character prefix and three-character suffix, e.g. "约 1.0 公里" gives
			// "1.0". Each distance must be no smaller than the one before it.
			double km = Double.parseDouble(far.substring(2, far.length() - 3));
			assertTrue("nearest first", km >= last);
			last = km;
		}
		// A false pull loads more: ten rows become twelve, the next pull finds nothing and shows
		// the noManych toast, and a true pull reloads the first ten.
		pull(pull, false);
		waitFor("the next page", () -> rows(rows) == 12);
		pull(pull, false);
		waitFor("the end of the list", () -> main.getString(R.string.noManych).equals(ShadowToast.getTextOfLatestToast()));
		pull(pull, true);
		waitFor("the first page again", () -> rows(rows) == 10);
	}

	@Test
	public void morePageLinks() throws Exception {
		ChMainActivity main = home();
		click(main, R.id.textView10);
		Fragment more = top(main);
		TextView version = (TextView) more.getView().findViewById(R.id.textView4);
		// The version label must end with the voersion_u text.
		assertTrue(version.getText().toString().endsWith(main.getString(R.string.voersion_u)));
		clickIn(more, R.id.rl_fwxy);
		Activity agreement = follow(main);
		assertEquals(FuWuXieYiActivity.class, agreement.getClass());
		assertEquals(main.getString(R.string.fwxy_text), text(agreement, R.id.textView1));
		clickIn(more, R.id.rl_gywm);
		Activity about = follow(main);
		assertEquals(AboutWoXiActivity.class, about.getClass());
		assertEquals(main.getString(R.string.gywm), text(about, android.R.id.title));
		assertTrue(text(about, R.id.textView1).endsWith("版本：1.0"));
		clickIn(more, R.id.rl_to_phone);
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());

		clickIn(more, R.id.rl_jcgx);
		Activity update = follow(main);
		assertTrue(update instanceof SoftUpdateActivity);
		waitFor("the newest version", () -> "发现新版本：1.1".equals(text(update, R.id.textView1)));
		click(update, R.id.button1);
		Intent download = shadowOf(update).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(HttpPath.USER_APK, download.getDataString());

		// Raising the installed versionCode to 2 makes the same server reply count as not newer,
		// so the text says the app is current and the button stays invisible.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 2;
		SoftUpdateActivity current = open(SoftUpdateActivity.class);
		waitFor("the version check", () -> main.getString(R.string.new_version).equals(text(current, R.id.textView1)));
		assertEquals(View.INVISIBLE, current.findViewById(R.id.button1).getVisibility());
	}

	@Test
	public void shortcutsAskForALoginFirst() throws Exception {
		ChMainActivity main = home();
		// Without a login, both shortcuts start LoginActivity instead of their own screens.
		click(main, R.id.textView12);
		assertEquals(LoginActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
		click(main, R.id.textView13);
		assertEquals(LoginActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
	}

	@Test
	public void shopAdapterBlanksMissingServicesAndShowsDistance() {
		List<ChListEntity> shops = new ArrayList<>();
		// n counts down, so position 0 holds shop 3 with both services, position 1 only the first
		// service and position 2 none.
		for (int n = 3; n >= 1; n--) {
			ChListEntity shop = new ChListEntity();
			shop.setChName("店" + n);
			shop.setChAddress("地址" + n);
			shop.setChWd(34.7556);
			shop.setChJd(113.6254);
			shop.setServer1_Name(n >= 2 ? "普通洗车" : "");
			shop.setServer1_price(n >= 2 ? "25" : "");
			shop.setServer2_Name(n >= 3 ? "精洗" : "");
			shops.add(shop);
		}
		// The adapter reads this shared static list rather than taking the shops as an argument,
		// so it must be set before construction.
		UserMapMarker.userAllMap = shops;
		ChListMessageAdapter adapter = new ChListMessageAdapter(RuntimeEnvironment.getApplication());
		assertEquals(3, adapter.getCount());
		View full = adapter.getView(0, null, null);
		assertEquals("店3", ((TextView) full.findViewById(R.id.textView1)).getText().toString());
		assertEquals("精洗", ((TextView) full.findViewById(R.id.textView5)).getText().toString());
		assertEquals("分", ((TextView) full.findViewById(R.id.textView7)).getText().toString());
		assertEquals("", ((TextView) full.findViewById(R.id.textView10)).getText().toString());
		assertEquals("约 1.0 公里", ((TextView) full.findViewById(R.id.textView14)).getText().toString());
		View one = adapter.getView(1, null, null);
		assertEquals("分", ((TextView) one.findViewById(R.id.textView4)).getText().toString());
		assertEquals("", ((TextView) one.findViewById(R.id.textView7)).getText().toString());
		View none = adapter.getView(2, null, null);
		assertEquals("", ((TextView) none.findViewById(R.id.textView4)).getText().toString());
		assertEquals("地址1", ((TextView) none.findViewById(R.id.textView12)).getText().toString());

		// Reusing the row built for the empty shop must bring back the filled labels, so getView
		// has to set every field, not only the non-empty ones.
		View recycled = adapter.getView(0, none, null);
		assertEquals("分", ((TextView) recycled.findViewById(R.id.textView4)).getText().toString());
		assertEquals("分", ((TextView) recycled.findViewById(R.id.textView7)).getText().toString());
		assertEquals("", ((TextView) recycled.findViewById(R.id.textView10)).getText().toString());
		// No location updates were requested; once the last fix is cleared, the distance field is
		// left blank.
		assertTrue(shadowOf(locationManager()).getRequestLocationUpdateListeners().isEmpty());
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
		View noFix = adapter.getView(0, null, null);
		assertEquals("", ((TextView) noFix.findViewById(R.id.textView14)).getText().toString());
	}
}
