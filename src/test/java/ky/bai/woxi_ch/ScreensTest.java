/*
 * Checks that every activity declared in the app's manifest has an entry in a hand-written table,
 * then opens each table entry and looks up its views. Each entry pairs a screen with the view ids
 * that screen must have; one shared intent carries every extra any of the screens reads. A screen
 * missing from the table, or one that fails to open or lacks a listed view, fails the test and is
 * named in the message.
 */
package ky.bai.woxi_ch;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends WashTestSupport {

	/** Every declared screen opens with the extras its code reads and shows the views its code looks up. */
	@Test
	public void everyDeclaredScreenOpensWithItsViews() throws Exception {
		// LinkedHashMap keeps insertion order, so the screens open one after another in the order
		// listed here.
		Map<Class<? extends Activity>, int[]> screens = new LinkedHashMap<>();
		screens.put(ChMainActivity.class, new int[] { R.id.gridView1, R.id.viewpager, R.id.textView6, R.id.textView11 });
		screens.put(LoginActivity.class, new int[] { R.id.editText1, R.id.editText2, R.id.button2, R.id.textView1, R.id.textView2 });
		screens.put(RegisterActivity.class, new int[] { R.id.editText1, R.id.EditText02, R.id.editText4, R.id.EditText03, R.id.checkBox1 });
		screens.put(UserUpdatePasswordActivity.class, new int[] { R.id.textView1 });
		screens.put(ChUpdateOldPassActivity.class, new int[] { R.id.editText1, R.id.editText2, R.id.editText3, R.id.button1, R.id.button2 });
		screens.put(UserMessageActivity.class, new int[] { R.id.textView1, R.id.textView3, R.id.textView5, R.id.textView7 });
		screens.put(ChMessageActivity.class, new int[] { R.id.TextView03, R.id.TextView06, R.id.button3, R.id.button4 });
		screens.put(ChOrderListBActivity.class, new int[] { R.id.pmain_order_list, R.id.right_tex });
		screens.put(SOrderInfoActivity.class, new int[] { R.id.textView5, R.id.textView10, R.id.listView1, R.id.btn_clear_ok });
		screens.put(ChOrderOverPageActivity.class, new int[] { R.id.editText2, R.id.btn_clear_ok });
		screens.put(Search_Order.class, new int[] { R.id.editText1, R.id.button1, R.id.listView1 });
		screens.put(SOrderInfoActivity_AAAAA.class, new int[] { R.id.button01, R.id.button2, R.id.editText2, R.id.listView1 });
		screens.put(ChOrderEndActivity.class, new int[] { R.id.editText1, R.id.editText2, R.id.btn_clear_ok });
		screens.put(POrderInfoActivity.class, new int[] { R.id.textView5, R.id.textView8, R.id.textView10 });
		screens.put(ChTiXianActivity.class, new int[] { R.id.main_tool_bar, R.id.editText1, R.id.button1, R.id.textView7, R.id.left_tex });
		screens.put(UserChongZhiJiLuActivity.class, new int[] { R.id.user_chong_zhi_order_list });
		screens.put(Show_1_Activity.class, new int[] { R.id.webView1 });
		screens.put(FuWuXieYiActivity.class, new int[] { R.id.textView1 });
		screens.put(AboutWoXiActivity.class, new int[] { R.id.textView1 });
		screens.put(SoftUpdateActivity.class, new int[] { R.id.textView1, R.id.button1 });

		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// GET_ACTIVITIES fills in the activities declared in the package manifest. An activity
		// without a table entry fails the assert below, with its class name in the message.
		ActivityInfo[] declared = pm.getPackageInfo("ky.bai.woxi_ch", PackageManager.GET_ACTIVITIES).activities;
		for (ActivityInfo info : declared) {
			assertNotNull(info.name + " has no check here", screens.get(Class.forName(info.name)));
		}
		for (Map.Entry<Class<? extends Activity>, int[]> screen : screens.entrySet()) {
			// The same extras go to every screen. A screen ignores the ones it does not read, so
			// one intent serves all of them.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen.getKey());
			intent.putExtra("orderId", "WX1001");
			intent.putExtra("orderState", "OK");
			intent.putExtra("itent", "chMain");
			intent.putExtra("param0", "WX1001");
			intent.putExtra("urlStr", "http://www.carclean.example/html/hd1.html");
			intent.putExtra("descStr", "洗车特惠");
			Activity activity = open(screen.getKey(), intent);
			// Every screen must hold the container view and the platform title view, on top of its
			// own listed ids.
			assertNotNull(screen.getKey().getSimpleName(), activity.findViewById(R.id.container));
			assertNotNull(screen.getKey().getSimpleName(), activity.findViewById(android.R.id.title));
			for (int id : screen.getValue()) {
				// The message names both the screen and the resource entry name of the missing id.
				assertNotNull(screen.getKey().getSimpleName() + " " + activity.getResources().getResourceEntryName(id),
						activity.findViewById(id));
			}
		}
	}
}
