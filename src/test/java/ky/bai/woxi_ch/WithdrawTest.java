/*
 * Drives the withdrawal screen and the withdrawal-record list through the app's UI under
 * Robolectric, using seeded accounts whose phone numbers select each scenario. Each test logs in
 * first, then reaches the screen through withdrawScreen. The tests cover a partial withdrawal and
 * the seven-day wait after it, the messages for bad amounts, a lost connection and a broken or
 * replaced login, and paging of the record list.
 */
package ky.bai.woxi_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends WashTestSupport {

	/**
	 * Opens the main activity, taps its withdraw entry and follows the activity that tap starts.
	 * Waiting for the bank name makes callers assert only after the screen has received its data.
	 */
	static Activity withdrawScreen() throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView13);
		Activity tiXian = follow(main);
		assertTrue(tiXian instanceof ChTiXianActivity);
		waitFor("the bank data", () -> "中国银行".equals(text(tiXian, R.id.textView1)));
		return tiXian;
	}

	@Test
	public void withdrawPartOfTheBalance() throws Exception {
		login("13800000004");
		Activity tiXian = withdrawScreen();
		assertEquals("店主4", text(tiXian, R.id.textView2));
		assertEquals("6217000000000004", text(tiXian, R.id.textView3));
		assertEquals("13800000004", text(tiXian, R.id.textView4));
		// The balance of 800 is both shown and prefilled as the amount. Below, an empty field and
		// 900, which is more than 800, are each refused with a toast, while 100 is accepted.
		assertEquals("800", text(tiXian, R.id.textView5));
		assertEquals("800", text(tiXian, R.id.editText1));
		assertEquals(View.VISIBLE, tiXian.findViewById(R.id.button1).getVisibility());

		type(tiXian, R.id.editText1, "");
		click(tiXian, R.id.button1);
		assertEquals("请输入您的提款金额！", ShadowToast.getTextOfLatestToast());
		type(tiXian, R.id.editText1, "900");
		click(tiXian, R.id.button1);
		assertEquals("您输入的金额过大！", ShadowToast.getTextOfLatestToast());
		type(tiXian, R.id.editText1, "100");
		click(tiXian, R.id.button1);
		waitFor("the withdrawal", () -> "提现成功...".equals(ShadowToast.getTextOfLatestToast()));
		// After a successful withdrawal the amount field and button are hidden, and the screen
		// shows the wait until the next withdrawal.
		assertEquals(View.INVISIBLE, tiXian.findViewById(R.id.button1).getVisibility());
		assertEquals(View.INVISIBLE, tiXian.findViewById(R.id.editText1).getVisibility());
		assertEquals("距离下次提现还有7天！", text(tiXian, R.id.textView7));

		// The success leads on to the record list, whose single new row is the 100 still in
		// progress.
		Activity records = follow(tiXian);
		assertTrue(records instanceof UserChongZhiJiLuActivity);
		ListView rows = ((PullToRefreshListView) records.findViewById(R.id.user_chong_zhi_order_list)).getRefreshableView();
		waitFor("the new record", () -> rows(rows) == 1);
		assertEquals("提现中", cell(rows, 0, R.id.textView2));
		assertEquals("100", cell(rows, 0, R.id.textView3));

		Activity again = withdrawScreen();
		// Reopening the screen shows 800 - 100 = 700, and the controls stay hidden because the
		// seven-day wait still holds.
		assertEquals("700", text(again, R.id.textView5));
		assertEquals(View.INVISIBLE, again.findViewById(R.id.button1).getVisibility());
		assertEquals(View.INVISIBLE, again.findViewById(R.id.editText1).getVisibility());
	}

	@Test
	public void refusedWithdrawalAndBadLoginSaySo() throws Exception {
		login("13800000010");
		Activity tiXian = withdrawScreen();
		// A lone dot gets the same empty-amount toast as an empty field, while 0 passes that check
		// and ends in the failure dialog.
		type(tiXian, R.id.editText1, ".");
		click(tiXian, R.id.button1);
		assertEquals("请输入您的提款金额！", ShadowToast.getTextOfLatestToast());
		type(tiXian, R.id.editText1, "0");
		click(tiXian, R.id.button1);
		waitForDialog("提现操作失败...");

		// Only this request sees the lost connection; online must be restored before the next
		// step, which needs the server.
		offline();
		type(tiXian, R.id.editText1, "10");
		click(tiXian, R.id.button1);
		waitForDialog("与服务器断开连接！");
		online();

		// Overwriting the stored login token in the UserInfo preferences makes the next request
		// carry a token the server never issued, which gives the abnormal-login dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
				.putString("loginRandomMa", "not-a-login").commit();
		type(tiXian, R.id.editText1, "10");
		click(tiXian, R.id.button1);
		waitForDialog("登录状态异常...");
	}

	@Test
	public void withdrawalRecordsPageByPage() throws Exception {
		login("13800000009");
		Activity tiXian = withdrawScreen();
		// Leaving the withdrawal screen finishes it and starts the record list.
		click(tiXian, R.id.left_tex);
		assertTrue(tiXian.isFinishing());
		Activity records = follow(tiXian);
		PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.user_chong_zhi_order_list);
		ListView rows = list.getRefreshableView();
		// Ten rows fill the first page. A pull with false loads the rest, 12 rows in all, and a
		// pull with true reloads from the start, back to 10.
		waitFor("the first page", () -> rows(rows) == 10);
		assertEquals("2026-10-10 15:00:00", cell(rows, 0, R.id.textView1));
		assertEquals("提现完成", cell(rows, 0, R.id.textView2));
		assertEquals("109", cell(rows, 0, R.id.textView3));
		pull(list, false);
		waitFor("the second page", () -> rows(rows) == 12);
		pull(list, true);
		waitFor("the first page again", () -> rows(rows) == 10);

		// Two taps on the main activity also lead to the record list; only the class of the
		// started activity is checked.
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView9);
		click(main, R.id.relative_txjl);
		assertEquals(UserChongZhiJiLuActivity.class, nextScreen(main));
	}

	@Test
	public void recordsAfterALoginElsewhereAskForANewLogin() throws Exception {
		login("13800000012");
		// A second login of the same account replaces this one, so opening the record list shows
		// the changeMac dialog and clears the stored token.
		loginElsewhere("13800000012");
		UserChongZhiJiLuActivity records = open(UserChongZhiJiLuActivity.class);
		waitForDialog(records.getString(R.string.changeMac));
		assertEquals(null, stored("loginRandomMa"));
	}
}
