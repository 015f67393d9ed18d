/*
 * Runs a phone-number sign-up screen. The activity sets up a custom action bar and hosts a
 * fragment whose form first requests an SMS verification code, then posts the registration to an
 * HTTP service. The activity and fragment share state through static fields: the form views, a
 * Timer and TimerTask that tick once a second, a Handler that redraws the countdown on the main
 * thread, and the remaining-seconds counter. A successful code request starts a countdown on the
 * code button, and the activity's lifecycle callbacks stop it. Registration checks every field
 * locally before a background task sends them, and a server reply of "1" closes the screen.
 */
package ky.bai.woxi_ch;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import ky.bai.dataout.SendMaRegisterData;
import ky.bai.dataout.UserRegisterData;
import ky.bai.entity.RegisterEntity;
import ky.bai.utils.ErrorCloseViewDialog;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.RegisterJY;
import ky.bai.utils.SendMaType;

public class RegisterActivity extends ActionBarActivity {

	private static TextView tvTitle = null;
	/**
	 * Seconds left in the verification-code countdown. The result callback and the Handler write
	 * it, and the TimerTask reads it on the timer thread. 60 is the value that makes the task
	 * cancel itself, and 0 is what the lifecycle callbacks leave after stopping a countdown.
	 */
	static int timeInt = 0;
	/**
	 * Created in the fragment's onCreateView on the main thread, so messages sent from the timer
	 * thread are handled on the UI thread, where button2 may be changed.
	 */
	static Handler han = null;
	/**
	 * Null while no countdown runs. The lifecycle methods test tt and then cancel timer, so the
	 * two are set and cleared together.
	 */
	private static Timer timer = null;
	private static TimerTask tt = null;
	/**
	 * The form views are static so the fragment's listeners and tasks and the activity's lifecycle
	 * methods all reach the same instances. They are reassigned each time the fragment view is
	 * inflated.
	 */
	static EditText editText1 = null;
	static EditText editText2 = null;
	static EditText EditText02 =null;
	static EditText EditText01 = null;
	static EditText EditText03 = null;
	private static Button button3 = null;
	static Button  button2 = null;
	static CheckBox checkBox1 = null;
	private static TextView textView1 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Makes the custom title view fill the action bar, centred.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay,
				null);
		getSupportActionBar().setCustomView(viewTitleBar, layoutParams);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		
		// The title TextView is looked up by android.R.id.title inside the custom top_title_lay
		// view, not the default action bar title.
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("注册");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// The right-hand text acts as a back button and finishes the activity without a result.
		right_tex.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RegisterActivity.this.finish();
			}
		});
		// On recreation the fragment manager restores the existing fragment, so adding one only on
		// a fresh start avoids a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		
		getSupportActionBar().setBackgroundDrawable(
				this.getResources().getDrawable(R.drawable.actionbar1));
	}

	/**
	 * Returns true without inflating a menu, so this activity adds no menu items of its own.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Stops any running countdown so the timer thread no longer posts ticks, and resets timeInt to
	 * 0.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (tt!=null) {
			timeInt = 0;
			tt.cancel();
			tt=null;
			timer.cancel();
			timer = null;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (tt!=null) {
			timeInt = 0;
			tt.cancel();
			tt=null;
			timer.cancel();
			timer = null;
		}
		if (button2!=null) {
			button2.setText(this.getResources().getString(R.string.jym));
		}
		
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		if (tt!=null) {
			timeInt = 0;
			tt.cancel();
			tt=null;
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}
		LoadingUtil util = null;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_register,
					container, false);
			editText1 = (EditText) rootView.findViewById(R.id.editText1);
			editText2 = (EditText) rootView.findViewById(R.id.editText2);
			EditText02 =(EditText) rootView.findViewById(R.id.EditText02);
			EditText01 =(EditText) rootView.findViewById(R.id.editText4);
			EditText03 =(EditText) rootView.findViewById(R.id.EditText03);
			button2 = (Button) rootView.findViewById(R.id.button2);
			button3 = (Button) rootView.findViewById(R.id.button3);
			checkBox1 = (CheckBox) rootView.findViewById(R.id.checkBox1);
			textView1 = (TextView) rootView.findViewById(R.id.textView1);
			
			// Each what==1 message shows the current count, then decrements it. Starting from 59,
			// the button reads (59), (58) … (1). After showing (1) the count reaches 0, so the
			// button is re-enabled with its normal label and timeInt becomes 60, which makes the
			// next TimerTask run cancel itself.
			han = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 1:
						button2.setText("("+timeInt+")");
						timeInt--;
						if (timeInt==0) {
							button2.setEnabled(true);
							button2.setText(getActivity().getResources().getString(R.string.jym));
							timeInt = 60;
						}
						break;
					}
				}
			};
			button2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					String userPhone = editText1.getText().toString();
					if (userPhone==null||"".equals(userPhone)) {
						ErrorDialog.getDialog(getActivity(), "需要输入手机号码！");
						return ;
					}
					// Disabled before the request so repeated taps cannot start several code
					// requests. onPostExecute re-enables it on failure, and the Handler re-enables
					// it when the countdown ends.
					button2.setEnabled(false);
					new GetRegisterJymTask().execute(userPhone);
				}
			});
			button3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					util = new LoadingUtil(getActivity());
					util.show();
					String userPhone = editText1.getText().toString();
					String userName = EditText02.getText().toString();
					String userPass = EditText01.getText().toString();
					String userAgginPass = EditText03.getText().toString();
					String userJym = editText2.getText().toString();
					// Checks run in a fixed order and stop at the first failure: phone present,
					// RegisterJY.isPhoneNumOk, name present, password present,
					// RegisterJY.isPassOk, both passwords equal, code present, agreement ticked.
					if (userPhone==null||"".equals(userPhone)) {
						ErrorDialog.getDialog(getActivity(), "请按照提示输入！");
						toDoTimerOff();
						return ;
					}
					RegisterJY.phone = userPhone;
					if (!RegisterJY.isPhoneNumOk()) {
						ErrorDialog.getDialog(getActivity(), "结单确认码不能为空！");
						toDoTimerOff();
						return ;
					}
					if (userName==null||"".equals(userName)) {
						ErrorDialog.getDialog(getActivity(), "请按照提示输入！");
						toDoTimerOff();
						return ;
					}
					if (userPass==null||"".equals(userPass)) {
						ErrorDialog.getDialog(getActivity(), "请按照提示输入！");
						toDoTimerOff();
						return ;
					}
					// RegisterJY.phone is overwritten with the password before isPassOk is called.
					// The phone value assigned earlier has already been checked.
					RegisterJY.phone = userPass;
					if (!RegisterJY.isPassOk()) {
						ErrorDialog.getDialog(getActivity(), "请输入符合正确规范的密码...！");
						toDoTimerOff();
						return ;
					}
					if (!userPass.equals(userAgginPass)) {
						ErrorDialog.getDialog(getActivity(), "两次密码不同！");
						toDoTimerOff();
						return ;
					}
					if (userJym==null||"".equals(userJym)) {
						ErrorDialog.getDialog(getActivity(), "校验码不能为空...！");
						toDoTimerOff();
						return ;
					}
					if (!checkBox1.isChecked()) {
						ErrorDialog.getDialog(getActivity(), "请仔细阅读服务协议，谢谢...！");
						toDoTimerOff();
						return ;
					}
					// Only name, password, phone and code are set here. The request also sends
					// getStruts(), whatever value the entity holds for it.
					RegisterEntity registerEntity = new RegisterEntity();
					registerEntity.setName(userName);
					registerEntity.setPass(userPass);
					registerEntity.setPhone(userPhone);
					registerEntity.setJym(userJym);
					new GetRegisterDataTask().execute(registerEntity);
				}
			});
			textView1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Tapping the agreement text opens FuWuXieYiActivity on top of this screen.
					Intent it = new Intent(getActivity(), FuWuXieYiActivity.class);
					startActivity(it);
				}
			});
			return rootView;
		}
		/**
		 * Restores the form after a failed check. If a countdown task exists, it and its timer are
		 * cancelled and both buttons are enabled, with the code button's normal label. The loading
		 * dialog is then dismissed if it is showing.
		 */
		final void toDoTimerOff(){
			if (RegisterActivity.tt!=null) {
				RegisterActivity.tt.cancel();
				RegisterActivity.timer.cancel();
				RegisterActivity.button2.setText(getResources().getString(R.string.jym));
				RegisterActivity.button2.setEnabled(true);
				RegisterActivity.button3.setEnabled(true);
			}
			if (util!=null&&util.isShowing()) {
				util.cancel();
			}
		}
		/**
		 * Posts the registration form in the background and yields the server's status string, or
		 * null when the request or parsing fails.
		 */
		class GetRegisterDataTask extends AsyncTask<RegisterEntity,Void,String>{

			@Override
			protected String doInBackground(RegisterEntity... params) {
				String result = null;
				Log.e("A:", "doInBackground");
				MyHttpPostConnection mhpc = null;
				try {
					// Only userName is URL-encoded as UTF-8; the other values are appended as
					// typed. The query also carries the operation type and the app name and
					// credentials from SendMaType.
					mhpc = new MyHttpPostConnection(
							"?userTel="
									+ params[0].getPhone()
									+ "&userName="
									+ URLEncoder.encode(params[0].getName(),
											"UTF-8")
									+ "&userPass=" + params[0].getPass()
									+ "&userState=" + params[0].getStruts()
									+ "&userMa=" + params[0].getJym()
									+ "&operateType=" + SendMaType.ZC
									+ "&appName=" + SendMaType.APP_NAME
									+ "&appUserName=" + SendMaType.APP_USER_NAME
									+ "&appUserPass=" + SendMaType.APP_USER_PASS);
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				try {
					Log.e("B:", "try");
					InputStream inputStream = mhpc
							.getValueStream("http://www.laundry-service.example/UserLoginPhont");
					if (inputStream != null) {
						Log.e("C:", "IF");
						// Parsing errors are caught here, so an unreadable body leaves result
						// null, as a null stream or an IOException does.
						try {
							result = UserRegisterData
									.getUserRegisterData(inputStream);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					} else {
						Log.e("D:", "ELSE");
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				return result;
			}
			@Override
			protected void onPostExecute(String result) {
				if (util!=null) {
					util.cancel();
				}
				if ("1".equals(result)) {
					getActivity().finish();
				} else if ("0".equals(result)) {
					ErrorDialog.getDialog(getActivity(), "注册失败,请稍后再试！");
				} else if ("3".equals(result)) {
					ErrorCloseViewDialog.getDialog(getActivity(), "这个手机号码注册过呦！");
				}
			}
		}
		/**
		 * Asks the server to text a verification code to the phone number. Returns the server's
		 * integer status, or -1 if anything fails.
		 */
		class GetRegisterJymTask extends AsyncTask<String,Void,Integer>{
			@Override
			protected Integer doInBackground(String... params) {
				int param = -1;//请求失败
				Log.e("A:", "doInBackground");
				try {
					InputStream inputStream = new MyHttpPostConnection(
							"?userMobile="
									+ params[0]
									+ "&userId=0&operateType="
									+ SendMaType.ZC
									+ "&isGetNum=" + SendMaType.BOOLEAN_GET
									+ "&appName=" + SendMaType.APP_NAME
									+ "&appUserName=" + SendMaType.APP_USER_NAME
									+ "&appUserPass=" + SendMaType.APP_USER_PASS)
							.getValueStream(
									"http://www.laundry-service.example/GetMobileIdentifyNum");
					String paramStr = SendMaRegisterData
							.getUserRegisterData(inputStream);
					if (paramStr != null) {
						// The body is trimmed before parsing. A non-numeric reply throws
						// NumberFormatException, which the last catch takes, so the result stays
						// -1.
						param = Integer.parseInt(paramStr.trim());
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return param;
			}

			@Override
			protected void onPostExecute(Integer result) {
				// Only status 1 starts the countdown. Status 0 shows the already-registered
				// dialog, and every other value, including -1, shows a generic failure. In both
				// failure cases the button is enabled again for a retry.
				if (result != 1) {//验证码没有发出，不倒计时
					switch (result) {
					case 0:
						ErrorCloseViewDialog.getDialog(getActivity(), "这个手机号码注册过呦！");
						break;
					default:
						ErrorDialog.getDialog(getActivity(), "验证码发送失败，请稍后重试！");
						break;
					}
					button2.setEnabled(true);
					return;
				}
				button2.setEnabled(false);
				// Starts at 59 rather than 60, because 60 is the value that tells the TimerTask to
				// stop.
				timeInt = 59;
				timer = new Timer();
				tt = new TimerTask() {
					
					@Override
					public void run() {
						if (timeInt==60) {
							cancel();
						} else {
							han.sendEmptyMessage(1);
						}
					}
				};
				// The first run is immediate, then every 1000 ms. (59) appears at once, the tick
				// at 58 seconds shows (1) and re-enables the button, and the tick at 59 seconds
				// cancels the task.
				timer.schedule(tt, 0, 1000);
			}
		}
	}
    

}
