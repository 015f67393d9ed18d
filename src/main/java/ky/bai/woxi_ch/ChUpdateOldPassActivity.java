/*
 * Lets a logged-in outlet change its password in two steps: request an SMS code, then submit the
 * new password twice with that code. Both requests use the outlet's washCode, read from the
 * UserInfo preferences. A successful send starts a once-a-second timer whose ticks pass through a
 * main-thread Handler, which counts the code button down and re-enables it. The counter, handler,
 * timer and button are static fields shared by the activity's onDestroy and the fragment. A
 * successful change returns a close request code to the caller and finishes.
 */
package ky.bai.woxi_ch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import ky.bai.dataout.SendMaRegisterData;
import ky.bai.dataout.UserUpdatePwdData;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.FindPwdData;
import ky.bai.utils.HttpPath;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.RegisterData;
import ky.bai.utils.RegisterJY;
import ky.bai.utils.SendMaType;

/**
 * 修改密码：短信验证码发到商家服务号（washCode）
 */
public class ChUpdateOldPassActivity extends ActionBarActivity {

	// 顶部标题
	private static TextView tvTitle = null;
	/**
	 * Seconds left in the countdown: set to 59 after a code is sent, decremented by the Handler,
	 * parked at 60 when done so the timer task stops, and zeroed in onDestroy.
	 */
	static int timeInt = 0;
	/**
	 * Created in the fragment's onCreateView on the main thread, so the messages the timer thread
	 * sends are handled on the thread that may touch the button.
	 */
	static Handler han = null;
	/**
	 * timer and tt are always assigned together after a successful send, so onDestroy checks only
	 * tt before cancelling both.
	 */
	private static Timer timer = null;
	private static TimerTask tt = null;
	/**
	 * Static so the Handler and the send task can reach the code button, and reassigned each time
	 * the fragment view is created.
	 */
	static Button button1 = null;//获取验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);

		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay,
				null);
		getSupportActionBar().setCustomView(viewTitleBar, lp);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(
				android.R.id.title);

		tvTitle.setText(R.string.xgmm);
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// 返回按钮函数
		right_tex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChUpdateOldPassActivity.this.finish();
			}
		});
		//设置背景颜色
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// Adds the fragment only on a first creation, because after a restore the fragment manager
		// brings back the saved fragment and adding another would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown when the screen goes away, so the timer thread stops posting ticks.
		// Resetting timeInt leaves the shared counter at zero for the next visit.
		if (tt != null) {
			timeInt = 0;
			tt.cancel();
			tt = null;
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		private EditText editText1 = null;//新密码
		private EditText editText2 = null;//确认新密码
		private EditText editText3 = null;//验证码
		private LoadingUtil loading = null;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_ch_update_old_pass,
					container, false);
			editText1 = (EditText) rootView.findViewById(R.id.editText1);
			editText2 = (EditText) rootView.findViewById(R.id.editText2);
			editText3 = (EditText) rootView.findViewById(R.id.editText3);
			button1 = (Button) rootView.findViewById(R.id.button1);
			Button button2 = (Button) rootView.findViewById(R.id.button2);
			loading = new LoadingUtil(getActivity());

			// Each tick shows the current count, then decrements it. Starting from 59, the button
			// reads (59) down to (1). When the count reaches 0, the button is re-enabled and
			// relabelled, and the count is set to 60 so the next timer tick cancels the task,
			// about 59 seconds in all.
			han = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 1:
						button1.setText("(" + timeInt + ")");
						timeInt--;
						if (timeInt == 0) {
							button1.setEnabled(true);
							button1.setText(getActivity().getResources().getString(R.string.jym));
							timeInt = 60;
						}
						break;
					}
				}
			};
			button1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Disabled before sending so repeated taps cannot request several codes; it is
					// enabled again either on a failed send or at the end of the countdown.
					button1.setEnabled(false);
					new GetUpdatePassJymTask().execute(washCode());
				}
			});
			button2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String pass = editText1.getText().toString();
					String agginPass = editText2.getText().toString();
					String jym = editText3.getText().toString();
					// The new password is placed in RegisterJY.phone before isPassOk() runs. The
					// checks go in order: password rule, match with the repeat entry, then a
					// non-empty code, and only the first failure is shown.
					RegisterJY.phone = pass;
					if (!RegisterJY.isPassOk()) {
						ErrorDialog.getDialog(getActivity(), RegisterData.LOGIN_PASSWORD_BAD_SHOW);
					} else if (!pass.equals(agginPass)) {
						ErrorDialog.getDialog(getActivity(), RegisterData.LOGIN_AGGIN_SHOW);
					} else if ("".equals(jym)) {
						ErrorDialog.getDialog(getActivity(), RegisterData.LOGIN_PHONE_JY_SHOW);
					} else {
						loading.show();
						// washCode, both password entries and the code are passed in this order,
						// which UpdatePassTask maps to MOBILE, PASSWORD, SURE_PWD and MESSAGECODE.
						new UpdatePassTask().execute(washCode(), pass, agginPass, jym);
					}
				}
			});
			return rootView;
		}

		//登录的商家服务号
		private String washCode() {
			// getString returns null when no washCode is stored, and string concatenation then
			// puts the text null into the request.
			SharedPreferences preferences = getActivity().getSharedPreferences(
					"UserInfo", Activity.MODE_PRIVATE);
			return preferences.getString("washCode", null);
		}

		/**
		 * 发送修改密码的短信验证码
		 */
		class GetUpdatePassJymTask extends AsyncTask<String, Void, String> {
			@Override
			protected String doInBackground(String... params) {
				String param = null;
				try {
					// Asks for the password-change SMS code for the outlet's washCode, with
					// operation type XGMM and userId 0; any exception leaves param null.
					param = SendMaRegisterData.getUserRegisterData(new MyHttpPostConnection(
							"?userMobile=" + params[0]
									+ "&userId=0&operateType=" + SendMaType.XGMM
									+ "&isGetNum=" + SendMaType.BOOLEAN_GET
									+ "&appName=" + SendMaType.APP_NAME
									+ "&appUserName=" + SendMaType.APP_USER_NAME
									+ "&appUserPass=" + SendMaType.APP_USER_PASS)
							.getValueStream(HttpPath.USER_UPDATEPASS_MESSAGE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return param;
			}

			@Override
			protected void onPostExecute(String result) {
				// Only a reply that trims to exactly "1" counts as sent. A null from a failed
				// request, or any other text, shows the error and re-enables the button without
				// starting the countdown.
				if (!"1".equals(result != null ? result.trim() : null)) {
					ErrorDialog.getDialog(getActivity(), "验证码发送失败，请稍后重试！");
					button1.setEnabled(true);
					return;
				}
				// Starts the count at 59, with the first tick immediate and one per second after
				// it; the task checks for 60 so it cancels itself once the Handler has finished.
				timeInt = 59;
				timer = new Timer();
				tt = new TimerTask() {
					@Override
					public void run() {
						if (timeInt == 60) {
							cancel();
						} else {
							han.sendEmptyMessage(1);
						}
					}
				};
				timer.schedule(tt, 0, 1000);
			}
		}

		/**
		 * 提交新密码
		 */
		class UpdatePassTask extends AsyncTask<String, Void, String> {
			@Override
			protected String doInBackground(String... params) {
				String result = null;
				try {
					result = UserUpdatePwdData.getUserRegisterData(new MyHttpPostConnection(
							"?MOBILE=" + params[0] + "&PASSWORD=" + params[1]
									+ "&SURE_PWD=" + params[2] + "&MESSAGECODE=" + params[3]
									+ "&appName=" + SendMaType.APP_NAME
									+ "&appUserName=" + SendMaType.APP_USER_NAME
									+ "&appUserPass=" + SendMaType.APP_USER_PASS)
							.getValueStream(HttpPath.CH_UP_PASSWORD_SERVER));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Trimmed here so the FindPwdData comparisons in onPostExecute are not thrown off
				// by surrounding whitespace; a failed request yields null, which falls through to
				// the generic error.
				return result != null ? result.trim() : null;
			}

			@Override
			protected void onPostExecute(String result) {
				// Closes the spinner before branching, so it disappears on every outcome.
				loading.cancel();
				if (FindPwdData.OKAY.equals(result)) {
					Toast.makeText(getActivity(), FindPwdData.PWD_SUCCESS, Toast.LENGTH_SHORT).show();
					//通知主界面重新登录
					Intent itClose = new Intent();
					// On success, sets RESULT_OK with ChMainActivity's close request code under
					// the request_code extra before finishing, so the starting screen receives it
					// in its result.
					itClose.putExtra("request_code", ChMainActivity.USERMAINACTIVITY_REQUEST_CODE_FOR_CLOSE);
					getActivity().setResult(Activity.RESULT_OK, itClose);
					getActivity().finish();
				} else if (FindPwdData.ERROR1.equals(result)) {
					// ERROR1 and ERROR2 each get their own message; any other reply, including
					// null, shows the generic failure.
					ErrorDialog.getDialog(getActivity(), FindPwdData.PWD_ERROR1);
				} else if (FindPwdData.ERROR2.equals(result)) {
					ErrorDialog.getDialog(getActivity(), FindPwdData.PWD_ERROR2);
				} else {
					ErrorDialog.getDialog(getActivity(), FindPwdData.PWD_ERROR);
				}
			}
		}
	}

}
