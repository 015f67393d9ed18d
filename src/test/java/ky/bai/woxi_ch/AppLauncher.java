package ky.bai.woxi_ch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ky.bai.system.HomePictures;
import ky.bai.system.WeatherData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The start: does the host's part (the device's fix in Zhengzhou, city code 0371), opens
 * ChMainActivity, waits for its background loading and prints the texts the screen shows, top to
 * bottom. Left out of the default test run; the README's start command runs it.
 */
public class AppLauncher extends WashTestSupport {

	@Test
	public void start() throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		waitFor("the home screen's loading", () -> HomePictures.homePictures != null && WeatherData.weather != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		List<int[]> places = new ArrayList<>();
		List<String> texts = new ArrayList<>();
		collect(main.getWindow().getDecorView(), places, texts);
		Integer[] order = new Integer[texts.size()];
		for (int i = 0; i < order.length; i++) order[i] = i;
		// top to bottom, then left to right
		Arrays.sort(order, (a, b) -> places.get(a)[1] != places.get(b)[1]
				? places.get(a)[1] - places.get(b)[1] : places.get(a)[0] - places.get(b)[0]);
		System.out.println("==== " + main.getString(R.string.app_name));
		for (int i : order) System.out.println(texts.get(i));
		System.out.println("====");
	}

	private static void collect(View view, List<int[]> places, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			int[] place = new int[2];
			view.getLocationOnScreen(place);
			places.add(place);
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), places, texts);
		}
	}
}
