/*
 * Robolectric tests of the account flows. They drive the real screens through helpers inherited
 * from WashTestSupport and check saved state through stored(...). Login, logout, a session
 * replaced by a login elsewhere, registration, the forgotten-password call, changing the password
 * with an SMS code and the shop's details page are covered. Several tests feed one screen's result
 * into another by hand, the way the framework would deliver it. Asynchronous work is awaited with
 * waitFor or waitForDialog before each assertion.
 */
package ky.bai.woxi_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.ByteArrayInputStream;

import ky.bai.dataout.SendMaRegisterData;
import ky.bai.dataout.UserUpdatePwdData;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.LoadingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends WashTestSupport {

	/** Home's 登录 opens LoginActivity for result; a right pair comes back logged in. */
	@Test
	public void logInFromHome() throws Exception {
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView6);
		// The home screen starts the login for a result. The test takes that pending intent and
		// opens LoginActivity with it, so the later result can be replayed with the same request.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class, classOf(request.intent));
		assertEquals(ChMainActivity.USERMAINACTIVITY_REQUEST_CODE, request.requestCode);

		LoginActivity login = open(LoginActivity.class, request.intent);
		type(login, R.id.editText1, "13800000001");
		type(login, R.id.editText2, PASS);
		click(login, R.id.button2);
		// Login completes in the background; waiting for the activity to finish ensures its result
		// code and saved values are in place before they are checked.
		waitFor("login", login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("13800000001", stored("washCode"));
		assertEquals("1", stored("washID"));
		assertNotNull(stored("loginRandomMa"));

		// Only delivering the login's result intent back to the home screen turns textView6 into
		// the logged-in text, so this step must come before that assertion.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		assertEquals(main.getString(R.string.hyn), text(main, R.id.textView6));
		click(main, R.id.textView9);
		assertEquals(main.getString(R.string.wo_xi_ka) + "13800000001 欢迎登录沃赢家！",
				text(main, R.id.login_show_title_sjzx_realy));
		click(main, R.id.textView12);
		// The login check must have written under its log tag, and no entry may contain the
		// account number.
		assertFalse(ShadowLog.getLogsForTag("LoginMessageCheck.isLoginError").isEmpty());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoginMessageCheck.isLoginError")) {
			assertFalse("the shop's key is logged", item.msg.contains("13800000001"));
		}
	}

	@Test
	public void loginErrorsSayWhatIsWrong() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		// The form is filled one field per step, so each submit breaks exactly one rule: first the
		// empty name, then the empty password, then the wrong password.
		click(login, R.id.button2);
		waitForDialog(login.getString(R.string.login_name_null));

		type(login, R.id.editText1, "13800000001");
		click(login, R.id.button2);
		waitForDialog(login.getString(R.string.login_pass_null));

		type(login, R.id.editText1, "13800000001");
		type(login, R.id.editText2, "wrong1");
		click(login, R.id.button2);
		waitForDialog(login.getString(R.string.login_mess_error));
		// A rejected password clears the password field and keeps the screen open, and no session
		// key is saved.
		assertEquals("", text(login, R.id.editText2));
		assertFalse(login.isFinishing());
		assertNull(stored("loginRandomMa"));
	}

	@Test
	public void logOutAsksFirstAndClearsTheLogin() throws Exception {
		login("13800000011");
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView9);
		click(main, R.id.Button01);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗?", String.valueOf(shadowOf(confirm).getMessage()));
		// Cancelling the confirmation must leave the session key in place; only the positive
		// button clears the login.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(stored("loginRandomMa"));

		click(main, R.id.Button01);
		press(AlertDialog.BUTTON_POSITIVE);
		assertNull(stored("loginRandomMa"));
		assertNull(stored("washCode"));
		assertEquals(main.getString(R.string.dl_tsxx), text(main, R.id.login_show_title_sjzx_realy));
		assertEquals(LoginActivity.class, nextScreen(main));
		assertEquals("注销成功，请重新登录！", ShadowToast.getTextOfLatestToast());
	}

	/** The same shop logs in elsewhere: this session's next request answers 1000. */
	@Test
	public void replacedLoginAsksForANewLogin() throws Exception {
		login("13800000002");
		String mine = stored("loginRandomMa");
		// After the same account logs in through loginElsewhere, the next screen's request finds
		// its session replaced. The dialog appears and the stored key is removed. The copy read
		// beforehand shows a key did exist.
		loginElsewhere("13800000002");
		ChMessageActivity message = open(ChMessageActivity.class);
		waitForDialog(message.getString(R.string.changeMac));
		assertNull(stored("loginRandomMa"));
		assertNotNull(mine);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class, nextScreen(message));
	}

	/** A reply that only says the login was replaced gives no result and flags the replaced login. */
	@Test
	public void replacedLoginReplyParsesToNoResult() throws Exception {
		// The same error reply goes through two parsers. isChangeMac is reset between them, so the
		// second assertion shows the second parser sets the flag itself rather than inheriting it
		// from the first.
		byte[] reply = "<result><error>1000</error></result>".getBytes("UTF-8");
		assertNull(SendMaRegisterData.getUserRegisterData(new ByteArrayInputStream(reply)));
		assertTrue(UserSystemSruts.isChangeMac);
		UserSystemSruts.isChangeMac = false;
		assertNull(UserUpdatePwdData.getUserRegisterData(new ByteArrayInputStream(reply)));
		assertTrue(UserSystemSruts.isChangeMac);
	}

	@Test
	public void registerANewShopThenLogIn() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.textView1);
		Activity register = follow(login);
		assertTrue(register instanceof RegisterActivity);

		click(register, R.id.button2);
		waitForDialog("需要输入手机号码！");
		// With the connection down, sending the code fails with a dialog and the button stays
		// enabled for another try; online() restores it before the already-registered check.
		offline();
		type(register, R.id.editText1, "13912345678");
		click(register, R.id.button2);
		waitForDialog("验证码发送失败，请稍后重试！");
		assertTrue(register.findViewById(R.id.button2).isEnabled());
		online();
		type(register, R.id.editText1, "13800000001");
		click(register, R.id.button2);
		waitForDialog("这个手机号码注册过呦！");

		// When nanoTime is non-negative the suffix lies in 1000..9999. For example, a remainder of
		// 4321 gives 1390005321, which varies the number from run to run.
		String phone = "1390000" + (1000 + (int) (System.nanoTime() % 9000));
		type(register, R.id.editText1, phone);
		click(register, R.id.button2);
		// A label starting with "(" marks the running countdown, which only begins once the code
		// was sent; while it runs the button is disabled.
		waitFor("the code's countdown", () -> text(register, R.id.button2).startsWith("("));
		assertFalse(register.findViewById(R.id.button2).isEnabled());
		type(register, R.id.EditText02, "新店");
		type(register, R.id.editText4, "shop123");
		type(register, R.id.EditText03, "shop123");
		// sms(phone) supplies the code sent to that number, so the registration uses the real
		// code.
		type(register, R.id.editText2, sms(phone));
		// On the register screen textView1 opens the service agreement. The checkbox is ticked
		// only afterwards, so the last submit passes every check.
		click(register, R.id.textView1);
		assertEquals(FuWuXieYiActivity.class, nextScreen(register));
		click(register, R.id.checkBox1);
		click(register, R.id.button3);
		waitFor("registration", register::isFinishing);

		LoginActivity again = open(LoginActivity.class);
		type(again, R.id.editText1, phone);
		type(again, R.id.editText2, "shop123");
		click(again, R.id.button2);
		waitFor("login of the new shop", again::isFinishing);
		assertEquals(phone, stored("washCode"));
	}

	@Test
	public void registerChecksEachFieldAndClosesTheLoadingDialog() throws Exception {
		RegisterActivity register = open(RegisterActivity.class);
		// Each submit breaks the next rule in the order the screen checks them. The expected
		// dialogs fix that order: the first field, the password format (digits-only "123456"
		// fails, "shop123" passes), the match of the two passwords, the check code and finally the
		// agreement.
		type(register, R.id.editText1, "12345");
		type(register, R.id.EditText02, "新店");
		click(register, R.id.button3);
		assertEquals("结单确认码不能为空！", dialogMessage());
		type(register, R.id.editText1, "13912345678");
		type(register, R.id.editText4, "123456");
		click(register, R.id.button3);
		assertEquals("请输入符合正确规范的密码...！", dialogMessage());
		type(register, R.id.editText4, "shop123");
		type(register, R.id.EditText03, "shop124");
		click(register, R.id.button3);
		assertEquals("两次密码不同！", dialogMessage());
		type(register, R.id.EditText03, "shop123");
		click(register, R.id.button3);
		assertEquals("校验码不能为空...！", dialogMessage());
		type(register, R.id.editText2, "123456");
		click(register, R.id.button3);
		assertEquals("请仔细阅读服务协议，谢谢...！", dialogMessage());
		// Every loading dialog shown during these submits must be closed again; a left-over one
		// would block the screen behind the messages.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof LoadingUtil) assertFalse("a loading dialog still blocks the screen", d.isShowing());
		}
	}

	@Test
	public void forgottenPasswordCallsTheServiceNumber() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.textView2);
		Activity forgot = follow(login);
		assertTrue(forgot instanceof UserUpdatePasswordActivity);
		click(forgot, R.id.textView1);
		// The forgotten-password screen starts ACTION_CALL to the service number rather than a
		// reset form.
		Intent call = shadowOf(forgot).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void changePasswordWithTheSmsCode() throws Exception {
		login("13800000003");
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView9);
		click(main, R.id.relative_xgmm);
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		// 10001 is the request code the home screen uses for the password-change screen; its
		// result is replayed below with the same intent.
		assertEquals(10001, request.requestCode);
		ChUpdateOldPassActivity change = open(ChUpdateOldPassActivity.class, request.intent);

		type(change, R.id.editText1, "new123");
		type(change, R.id.editText2, "new124");
		click(change, R.id.button2);
		assertEquals("两次密码不同！", dialogMessage());

		click(change, R.id.button1);
		waitFor("the code's countdown", () -> text(change, R.id.button1).startsWith("("));
		String code = sms("13800000003");
		type(change, R.id.editText2, "new123");
		// Chooses a code that certainly differs from the real one: 000001 if the sent code is
		// 000000, otherwise 000000.
		type(change, R.id.editText3, code.equals("000000") ? "000001" : "000000");
		click(change, R.id.button2);
		waitForDialog("验证码错误！");

		type(change, R.id.editText3, code);
		click(change, R.id.button2);
		waitFor("the change", change::isFinishing);
		assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());

		// Replaying the change screen's result sends the home screen to login again. After that
		// the old password must fail and the new one must succeed.
		shadowOf(main).receiveResult(request.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		assertEquals(LoginActivity.class, nextScreen(main));
		LoginActivity oldPass = open(LoginActivity.class);
		type(oldPass, R.id.editText1, "13800000003");
		type(oldPass, R.id.editText2, PASS);
		click(oldPass, R.id.button2);
		waitForDialog(oldPass.getString(R.string.login_mess_error));
		LoginActivity newPass = open(LoginActivity.class);
		type(newPass, R.id.editText1, "13800000003");
		type(newPass, R.id.editText2, "new123");
		click(newPass, R.id.button2);
		waitFor("login with the new password", newPass::isFinishing);
	}

	@Test
	public void myDetailsFromTheMorePage() throws Exception {
		login("13800000011");
		ChMainActivity main = open(ChMainActivity.class);
		click(main, R.id.textView10);
		click(main, R.id.rl_me);
		Activity details = follow(main);
		assertTrue(details instanceof UserMessageActivity);
		// The details load in the background. Waiting for the phone field ensures the other fields
		// are filled before they are read.
		waitFor("my details", () -> "13800000011".equals(text(details, R.id.textView5)));
		assertEquals("经开洗车", text(details, R.id.textView1));
		assertEquals("300", text(details, R.id.textView7));
		assertTrue(text(details, R.id.textView3).startsWith("20"));
		assertEquals(View.VISIBLE, details.findViewById(R.id.button1).getVisibility());
	}
}
