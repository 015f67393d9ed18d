/*
 * Lets the user settle one order by entering a six-digit settlement code. The activity saves the
 * order id from the "param0" extra in a static field, and the fragment reads it when the button is
 * pressed. The button checks the input, disables itself and runs GetOverUserOrderTask with the
 * order id, washCode, loginRandomMa and the code. The task posts these to
 * HttpPath.CH_JIEDAN_SERVER and returns the trimmed reply. A reply of "1" hands RESULT_OK with
 * overPage=CH_ORDER_OVER_PAGE back to the caller and closes; "9", "8" and "7" each show an error
 * dialog.
 */
package ky.bai.woxi_ch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import ky.bai.dataout.SendMaRegisterData;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.HttpPath;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

/**
 * 结单页面
 * 
 */
public class ChOrderOverPageActivity extends ActionBarActivity {
	// 结单成功后回传的标记值
	public static final int CH_ORDER_OVER_PAGE = 251;
	// 订单提交验证
	static EditText editText2 = null;
	/**
	 * These static fields are shared between the activity and its nested static fragment.
	 * onCreateView sets the views and the loading dialog, and onCreate sets orderId.
	 */
	static Button btn_clear_ok = null;
	static LoadingUtil loading = null;
	private static TextView tvTitle = null;
	static String orderId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_order_over_page);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(
				R.layout.top_title_lay, null);
		getSupportActionBar().setCustomView(viewTitleBar, lp);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// 获得ActionBar和其对应的组件的ID
		tvTitle = (TextView) getSupportActionBar().getCustomView()
				.findViewById(android.R.id.title);
		tvTitle.setText("结单");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		right_tex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// As in other hosts, the restored fragment is reused after recreation rather than added
		// twice.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// 获得传过来的订单ID
		orderId = this.getIntent().getStringExtra("param0");

	}

	// 屏蔽手机的按键（包括返回键）
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			// action_settings is consumed without doing anything.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(
					R.layout.fragment_ch_order_over_page, container, false);
			// 进度条
			loading = new LoadingUtil(getActivity());

			editText2 = (EditText) rootView.findViewById(R.id.editText2);

			btn_clear_ok = (Button) rootView.findViewById(R.id.btn_clear_ok);
			btn_clear_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Disabled first so that repeated taps cannot send the code twice. Each failed
					// check below enables it again, and onPostExecute does the same after a
					// request.
					btn_clear_ok.setEnabled(false);
					String paramEdit = editText2.getText().toString();
					if (paramEdit == null || "".equals(paramEdit)) {
						Toast.makeText(getActivity(), "结算码不能为空！", Toast.LENGTH_SHORT)
								.show();
						btn_clear_ok.setEnabled(true);
					} else {
						// Both checks must pass: "12345" fails the length check, and "12a456"
						// passes it but fails the digit pattern.
						if (paramEdit.length() == 6) {
							if (paramEdit.matches("[0-9][0-9][0-9][0-9][0-9][0-9]")) {
								loading.show();
								SharedPreferences sharedPreferences = getActivity()
										.getSharedPreferences("UserInfo",
												Activity.MODE_PRIVATE);
								// The stored washCode is the value that goes to the server as
								// chMobile.
								String chMobile = sharedPreferences.getString(
										"washCode", null);
								String userMa = sharedPreferences.getString(
										"loginRandomMa", null);
								// 异步访问服务器
								new GetOverUserOrderTask()
										.execute(
												orderId,
												chMobile,
												userMa,
												paramEdit);
							} else {
								Toast.makeText(getActivity(), "结算码应该是数字！",
										Toast.LENGTH_SHORT).show();
								btn_clear_ok.setEnabled(true);
							}
						} else {
							Toast.makeText(getActivity(), "请输入6位结算码！", Toast.LENGTH_SHORT)
									.show();
							btn_clear_ok.setEnabled(true);
						}
					}
				}
			});

			return rootView;
		}

		/**
		 * 提交结算码
		 * 
		 */
		class GetOverUserOrderTask extends AsyncTask<String, Void, String> {
			@Override
			protected String doInBackground(String... arg0) {
				Log.e("A:", "doInBackground");
				String param = null;
				try {
					// Arguments map in order: orderId, washCode as chMobile, loginRandomMa as
					// chState, and the entered code as userMa.
					MyHttpPostConnection mhpc = new MyHttpPostConnection(
							"?orderId=" + arg0[0] + "&chMobile=" + arg0[1]
									+ "&chState=" + arg0[2] + "&userMa="
									+ arg0[3] + "&operateType="
									+ SendMaType.MOBILE_SERVER_OVER_USER
									+ "&isGetNum=" + SendMaType.BOOLEAN_GET
									+ "&appName="+SendMaType.APP_NAME
									+"&appUserName="+SendMaType.APP_USER_NAME
									+"&appUserPass="+SendMaType.APP_USER_PASS);
					InputStream is = mhpc
							.getValueStream(HttpPath.CH_JIEDAN_SERVER);
					param = SendMaRegisterData.getUserRegisterData(is);
					if (param != null) {
						// Trimming lets a reply such as "1" followed by a newline still match the
						// codes checked in onPostExecute.
						param = param.trim();
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Null on any error. onPostExecute then closes the loading dialog, re-enables the
				// button and says the settling failed.
				return param;
			}

			@Override
			protected void onPostExecute(String result) {
				if (getActivity() == null) return;// 页面已关闭
				// For any non-null reply the dialog closes and the button is enabled again before
				// the code is read; replies other than 1, 9, 8 and 7 show nothing more.
				if (result != null) {
					if (loading != null) {
						loading.cancel();
					}
					btn_clear_ok.setEnabled(true);
					if ("1".equals(result)) {
						Toast.makeText(getActivity(), "结单成功，请到已完成订单查询。",
								Toast.LENGTH_SHORT).show();
										//向上个页面回传结果
										Intent itClose = new Intent();
										// The caller can check RESULT_OK and this overPage value
										// in its onActivityResult to tell that the order was
										// settled.
										itClose.putExtra("overPage", CH_ORDER_OVER_PAGE);
										getActivity().setResult(Activity.RESULT_OK, itClose);	
						getActivity().finish();
					} else if ("9".equals(result)) {
						ErrorDialog.getDialog(getActivity(), "请输入正确的验证码！");
					} else if ("8".equals(result)) {
						ErrorDialog.getDialog(getActivity(), "该订单已完成！");
					} else if ("7".equals(result)) {
						ErrorDialog.getDialog(getActivity(), "登录状态不正确！");
					}
				} else {
					// A null reply means the request or the parsing failed in doInBackground.
					Log.e("aa:", "啥也没有");
					if (loading != null) {
						loading.cancel();
					}
					btn_clear_ok.setEnabled(true);
					ErrorDialog.getDialog(getActivity(), "结单失败，请稍后再试！");
				}

			}

		}
	}
}
