/*
 * Drives the shop-side order screens end to end under Robolectric, against the server that
 * WashTestSupport starts before each test. Each test logs in or builds an intent with orderIntent,
 * opens a screen directly or by following the one the previous screen started, then types and
 * clicks as a user would. It waits on the main looper until the background reply shows up in a
 * view, dialog or toast. sms() reads back the settlement code that was sent, so a test can try
 * both a wrong code and the right one. offline(), holdTasks() and runHeld() cut the network or
 * hold background tasks, which lets tests reach the failure and leave-early paths.
 */
package ky.bai.woxi_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ky.bai.adapter.SMainOrderBaseAdapter;
import ky.bai.entity.SMainOrderEntity;
import ky.bai.utils.LoadingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends WashTestSupport {

	/** Opens 商家中心 on the home screen and clicks one of its rows. */
	static Activity fromShopCenter(int row) throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView9);
		click(main, row);
		return follow(main);
	}

	/**
	 * Missing values go in as null extras, so a screen reading them sees null. orderPay is always
	 * "40" whatever order is named.
	 */
	static Intent orderIntent(Class<?> cls, String orderId, String state, String mobile) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), cls);
		it.putExtra("orderId", orderId);
		it.putExtra("orderState", state);
		it.putExtra("carMobile", mobile);
		it.putExtra("orderPay", "40");
		return it;
	}

	@Test
	public void shopDataFromShopCenter() throws Exception {
		login("13800000001");
		Activity message = fromShopCenter(R.id.relative_sjxx);
		assertTrue(message instanceof ChMessageActivity);
		waitFor("shop data", () -> "鑫鑫洗车".equals(text(message, R.id.TextView03)));
		assertEquals("1500.0", text(message, R.id.TextView06));
		assertEquals("13800000001", text(message, R.id.TextView08));
		assertTrue(text(message, R.id.TextView10).startsWith("20"));
		click(message, R.id.button3);
		// getNextStartedActivity consumes the intent it returns, so the check after the button4
		// click sees only that click's screen.
		assertEquals(Search_Order.class, classOf(shadowOf(message).getNextStartedActivity()));
		click(message, R.id.button4);
		assertEquals(ChTiXianActivity.class, classOf(shadowOf(message).getNextStartedActivity()));
	}

	@Test
	public void finishedOrdersPageByPage() throws Exception {
		login("13800000001");
		Activity orders = fromShopCenter(R.id.relative_ywcdd);
		PullToRefreshListView list = (PullToRefreshListView) orders.findViewById(R.id.pmain_order_list);
		ListView rows = list.getRefreshableView();
		// The first page holds 10 rows. One pull up grows the list to 12, so the second page held
		// 2. The next pull up gets only the no-more-data dialog, and pulling down drops the list
		// back to the first page's 10 rows.
		waitFor("the first page", () -> rows(rows) == 10);
		assertEquals("13910000112", cell(rows, 0, R.id.textView1));
		assertEquals("SN1012", cell(rows, 0, R.id.textView2));
		assertEquals("32", cell(rows, 0, R.id.textView3));
		pull(list, false);
		waitFor("the second page", () -> rows(rows) == 12);
		pull(list, false);
		waitForDialog("没有更多数据了......");
		pull(list, true);
		waitFor("the first page again", () -> rows(rows) == 10);

		// When this list is reached from the shop center, its right-hand bar item only finishes
		// the screen and starts nothing. Compare the end of searchAnOpenOrderAndSettleIt, where
		// the same item leads home.
		click(orders, R.id.right_tex);
		assertTrue(orders.isFinishing());
		assertEquals(null, shadowOf(orders).getNextStartedActivity());
	}

	@Test
	public void orderDetailShowsItsServices() throws Exception {
		login("13800000001");
		Activity orders = fromShopCenter(R.id.relative_ywcdd);
		ListView rows = ((PullToRefreshListView) orders.findViewById(R.id.pmain_order_list)).getRefreshableView();
		waitFor("the first page", () -> rows(rows) == 10);
		// Position 1 counts the list's pull header, so this click opens the first data row. That
		// is why the detail asserts below match row 0's phone, plate and price.
		rows.performItemClick(null, 1, 0);
		Activity detail = follow(orders);
		assertTrue(detail instanceof SOrderInfoActivity);
		ListView services = (ListView) detail.findViewById(R.id.listView1);
		waitFor("the services", () -> rows(services) == 2);
		assertEquals("13910000112", text(detail, R.id.textView5));
		assertEquals("SN1012", text(detail, R.id.textView6));
		assertEquals("2026-11-12 10:12:00", text(detail, R.id.textView3));
		assertEquals("32", text(detail, R.id.textView8));
		assertEquals("已结单", text(detail, R.id.textView10));
		assertEquals("普通洗车", cell(services, 0, R.id.TextView2));
		// The view is built straight from the adapter so its paint flags can be read. The old
		// price must carry the strike-through flag.
		TextView oldPrice = (TextView) services.getAdapter().getView(0, null, services).findViewById(R.id.TextView4);
		assertEquals("42", oldPrice.getText().toString());
		assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	@Test
	public void settleFromTheDetailWithTheCustomersCode() throws Exception {
		login("13800000006");
		// An order whose state is "OK" is already settled, so the settle button only shows a
		// dialog and starts no code page.
		SOrderInfoActivity done = open(SOrderInfoActivity.class, orderIntent(SOrderInfoActivity.class, "WX6001", "OK", "13960000001"));
		click(done, R.id.btn_clear_ok);
		waitForDialog("订单已完成！");

		SOrderInfoActivity info = open(SOrderInfoActivity.class, orderIntent(SOrderInfoActivity.class, "WX6002", "NoOk", "13960000002"));
		click(info, R.id.btn_clear_ok);
		// The code page is started for a result. The request intent is kept, both to open that
		// page here and to hand its result back to the detail screen later.
		waitFor("the code page", () -> shadowOf(info).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
		assertEquals("WX6002", request.intent.getStringExtra("param0"));
		ChOrderOverPageActivity over = open(ChOrderOverPageActivity.class, request.intent);

		// Input is checked in a fixed order: empty first, then not 6 characters ("12345"), then
		// not all digits ("12a456"). Only then does a request go out, ending in a dialog rather
		// than a toast.
		click(over, R.id.btn_clear_ok);
		assertEquals("结算码不能为空！", ShadowToast.getTextOfLatestToast());
		type(over, R.id.editText2, "12345");
		click(over, R.id.btn_clear_ok);
		assertEquals("请输入6位结算码！", ShadowToast.getTextOfLatestToast());
		type(over, R.id.editText2, "12a456");
		click(over, R.id.btn_clear_ok);
		assertEquals("结算码应该是数字！", ShadowToast.getTextOfLatestToast());
		String code = sms("13960000002");
		// This picks a 6-digit code that differs from the one sent. If the real code is 000000 it
		// types 000001, otherwise 000000.
		type(over, R.id.editText2, code.equals("000000") ? "000001" : "000000");
		click(over, R.id.btn_clear_ok);
		waitForDialog("请输入正确的验证码！");

		type(over, R.id.editText2, code);
		click(over, R.id.btn_clear_ok);
		waitFor("settling", over::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(over).getResultCode());
		// Both result codes are read with -1 as the default, so -1 would mean the extra was never
		// set. The code page returns 251, and the detail screen, once it receives that, finishes
		// with 250.
		assertEquals(251, shadowOf(over).getResultIntent().getIntExtra("overPage", -1));
		shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(over).getResultIntent());
		assertTrue(info.isFinishing());
		assertEquals(250, shadowOf(info).getResultIntent().getIntExtra("overOrder", -1));

		// Reopening the same request with the already used code must report the order as done
		// instead of settling it twice.
		ChOrderOverPageActivity again = open(ChOrderOverPageActivity.class, request.intent);
		type(again, R.id.editText2, code);
		click(again, R.id.btn_clear_ok);
		waitForDialog("该订单已完成！");
	}

	@Test
	public void searchAnOpenOrderAndSettleIt() throws Exception {
		login("13800000007");
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView12);
		Activity search = follow(main);
		assertTrue(search instanceof Search_Order);
		click(search, R.id.button1);
		assertEquals("请输入订单号或车主手机号！", dialogMessage());
		ListView found = (ListView) search.findViewById(R.id.listView1);
		type(search, R.id.editText1, "13970000001");
		click(search, R.id.button1);
		waitFor("the matches", () -> rows(found) == 1);
		assertEquals("WX7001", cell(found, 0, R.id.textView2));
		assertEquals("未结单", cell(found, 0, R.id.textView4));

		found.performItemClick(null, 0, 0);
		Activity settle = follow(search);
		assertTrue(settle instanceof SOrderInfoActivity_AAAAA);
		waitFor("the order", () -> "未结单".equals(text(settle, R.id.textView10)));
		assertEquals(2, rows((ListView) settle.findViewById(R.id.listView1)));
		click(settle, R.id.button2);
		// Clicking before any code was sent shows a toast ending in an ASCII '!'. The wrong-code
		// toast further down ends in a full-width '！', so the two messages are told apart by that
		// last character.
		assertEquals("请输入正确的验证码!", ShadowToast.getTextOfLatestToast());

		click(settle, R.id.button01);
		// While the countdown runs, the send button's label starts with "(".
		waitFor("the 300 s countdown", () -> text(settle, R.id.button01).startsWith("("));
		String code = sms("13970000001");
		type(settle, R.id.editText2, code.equals("000000") ? "000001" : "000000");
		click(settle, R.id.button2);
		waitFor("the wrong code", () -> "请输入正确的验证码！".equals(ShadowToast.getTextOfLatestToast()));
		type(settle, R.id.editText2, code);
		click(settle, R.id.button2);
		waitFor("settling", settle::isFinishing);
		assertEquals("结单成功！", ShadowToast.getTextOfLatestToast());

		// Settling finishes this screen and starts the finished-orders list. The settled phone
		// number must be among its rows.
		Activity finished = follow(settle);
		assertTrue(finished instanceof ChOrderListBActivity);
		ListView rows = ((PullToRefreshListView) finished.findViewById(R.id.pmain_order_list)).getRefreshableView();
		waitFor("the finished orders", () -> rows(rows) > 0);
		List<String> phones = new ArrayList<>();
		for (int i = 0; i < rows(rows); i++) phones.add(cell(rows, i, R.id.textView1));
		assertTrue(phones.contains("13970000001"));
		click(finished, R.id.right_tex);
		// nextScreen peeks at the started intent without consuming it.
		assertEquals(ChMainActivity.class, nextScreen(finished));
	}

	@Test
	public void endAnOrderByItsNumber() throws Exception {
		login("13800000008");
		ChOrderEndActivity end = open(ChOrderEndActivity.class);
		click(end, R.id.btn_clear_ok);
		// The order number is checked before the second field, so each empty case gets its own
		// dialog.
		assertEquals("需要填写订单号码", dialogMessage());
		type(end, R.id.editText1, "WX8001");
		click(end, R.id.btn_clear_ok);
		assertEquals("需要填写预约号码", dialogMessage());
		type(end, R.id.editText2, "800001");
		click(end, R.id.btn_clear_ok);
		waitForDialog("结单成功！");
		// Pressing the positive button of the success dialog is what finishes the screen.
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(end.isFinishing());

		ChOrderEndActivity twice = open(ChOrderEndActivity.class);
		type(twice, R.id.editText1, "WX8002");
		type(twice, R.id.editText2, "800002");
		click(twice, R.id.btn_clear_ok);
		waitForDialog("该订单已结单！");

		ChOrderEndActivity wrong = open(ChOrderEndActivity.class);
		type(wrong, R.id.editText1, "WX8003");
		type(wrong, R.id.editText2, "123456");
		click(wrong, R.id.btn_clear_ok);
		waitForDialog("订单信息异常，请重试！");
	}

	@Test
	public void orderByIdShowsTheOrder() throws Exception {
		login("13800000001");
		POrderInfoActivity info = open(POrderInfoActivity.class, orderIntent(POrderInfoActivity.class, "WX1005", null, null));
		waitFor("the order", () -> "13910000105".equals(text(info, R.id.textView5)));
		assertEquals("SN1005", text(info, R.id.textView6));
		assertEquals("25", text(info, R.id.textView8));
		assertEquals("已结单", text(info, R.id.textView10));
		// After the order has loaded, no loading dialog of type LoadingUtil may still be showing.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof LoadingUtil) assertFalse(d.isShowing());
		}
	}

	@Test
	public void orderAdapterNamesCancelledAndSettledStates() {
		List<SMainOrderEntity> orders = new ArrayList<>();
		// States "2" and "3" build rows whose phone and order number end in the state digit. For
		// state 3 that gives phone 13910000003 and order number WX0003.
		for (String state : new String[] { "2", "3" }) {
			SMainOrderEntity e = new SMainOrderEntity();
			e.setPhone("1391000000" + state);
			e.setRoderNum("WX000" + state);
			e.setStruts(state);
			orders.add(e);
		}
		SMainOrderBaseAdapter adapter = new SMainOrderBaseAdapter(RuntimeEnvironment.getApplication(), orders);
		TextView cancelled = (TextView) adapter.getView(0, null, null).findViewById(R.id.textView5);
		android.view.View settledRow = adapter.getView(1, null, null);
		TextView settled = (TextView) settledRow.findViewById(R.id.textView5);
		assertEquals("已取消", cancelled.getText().toString());
		assertEquals("已结算", settled.getText().toString());
		assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.red), settled.getCurrentTextColor());
		assertEquals("13910000003", ((TextView) settledRow.findViewById(R.id.textView2)).getText().toString());
		assertEquals("WX0003", ((TextView) settledRow.findViewById(R.id.textView4)).getText().toString());

		// Row 0 (state 2) is rebuilt into the red settled row's view. Its text and its colour must
		// both be reset, or the red would carry over from the recycled view.
		TextView recycled = (TextView) adapter.getView(0, settledRow, null).findViewById(R.id.textView5);
		assertEquals("已取消", recycled.getText().toString());
		assertEquals(cancelled.getCurrentTextColor(), recycled.getCurrentTextColor());
	}

	@Test
	public void orderDetailsWithoutTheServerSaySo() throws Exception {
		// offline() points the HTTP proxy at port 1, so every request fails until online() runs.
		// online() also runs after each test.
		offline();
		SOrderInfoActivity info = open(SOrderInfoActivity.class, orderIntent(SOrderInfoActivity.class, "WX1005", "OK", "13910000105"));
		waitFor("the failure", () -> "与服务器断开连接！".equals(ShadowToast.getTextOfLatestToast()));
		// The phone number still shows because it comes from the intent, while the services list
		// stays empty because it needs the server.
		assertEquals("13910000105", text(info, R.id.textView5));
		assertEquals(0, rows((ListView) info.findViewById(R.id.listView1)));

		// Clearing toasts first stops the second wait from matching the failure toast of the first
		// screen.
		ShadowToast.reset();
		SOrderInfoActivity_AAAAA settle = open(SOrderInfoActivity_AAAAA.class,
				orderIntent(SOrderInfoActivity_AAAAA.class, "WX7002", "NoOk", "13970000002"));
		waitFor("the failure", () -> "与服务器断开连接！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("未结单", text(settle, R.id.textView10));
	}

	/** A code that was not sent starts no countdown; coming back to the screen frees the button. */
	@Test
	public void settlementCodeButtonFollowsTheSending() throws Exception {
		login("13800000007");
		// The controller is kept so the test can later drive pause and resume itself.
		ActivityController<SOrderInfoActivity_AAAAA> screen = Robolectric.buildActivity(SOrderInfoActivity_AAAAA.class,
				orderIntent(SOrderInfoActivity_AAAAA.class, "WX7002", "NoOk", "13970000002")).setup();
		SOrderInfoActivity_AAAAA settle = screen.get();
		Button send = (Button) settle.findViewById(R.id.button01);
		waitFor("the order", () -> "未结单".equals(text(settle, R.id.textView10)));
		offline();
		click(settle, R.id.button01);
		waitFor("the failure", () -> "验证码发送失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(send.isEnabled());
		assertFalse(send.getText().toString().startsWith("("));

		online();
		click(settle, R.id.button01);
		waitFor("the countdown", () -> send.getText().toString().startsWith("("));
		assertFalse(send.isEnabled());
		// A pause followed by a resume must stop the countdown, re-enable the button and restore
		// its label from the jym string resource.
		screen.pause().resume();
		assertTrue(send.isEnabled());
		assertEquals(settle.getString(R.string.jym), send.getText().toString());
	}

	/** The user leaves before the reply comes: the screen's task ends quietly. */
	@Test
	public void leavingAScreenBeforeItsReplyIsSafe() throws Exception {
		login("13800000001");
		// Each case holds the screen's background task, destroys the screen, and only then runs
		// the task and idles the looper. The test passes when delivering the late result to a
		// destroyed screen throws nothing.
		List<Runnable> held = holdTasks();
		Robolectric.buildActivity(ChMessageActivity.class).setup().pause().stop().destroy();
		runHeld(held);

		ActivityController<ChOrderOverPageActivity> over = Robolectric.buildActivity(ChOrderOverPageActivity.class,
				orderIntent(ChOrderOverPageActivity.class, null, null, null).putExtra("param0", "WX1013")).setup();
		type(over.get(), R.id.editText2, "000000");
		held = holdTasks();
		click(over.get(), R.id.btn_clear_ok);
		over.pause().stop().destroy();
		runHeld(held);

		offline();
		held = holdTasks();
		Robolectric.buildActivity(UserMessageActivity.class).setup().pause().stop().destroy();
		runHeld(held);
	}
}
