/*
 * Closes an order: the user enters an order number and an appointment number, and the confirm
 * button posts them with the stored washCode and loginRandomMa from the "UserInfo" preferences.
 * The activity only sets up a custom action bar with a back text and hosts the fragment. The
 * fragment validates the input and runs the request on a background task. The task reduces the
 * reply to a trimmed status code string, and the UI thread maps codes 0 to 5 to a message dialog,
 * treating an empty reply as a failure.
 */
package ky.bai.woxi_ch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import ky.bai.dataout.OrderEndData;
import ky.bai.utils.ErrorCloseViewDialog;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

public class ChOrderEndActivity extends ActionBarActivity {

	// 顶部标题
	private static TextView tvTitle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_order_end);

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

		tvTitle.setText("结单");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// 返回按钮函数
		right_tex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChOrderEndActivity.this.finish();
			}
		});
		// 设置背景颜色
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.actionbar1));
		// Adding the fragment only on first creation keeps a restored fragment from being
		// duplicated after a configuration change.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		// 设置背景颜色
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.actionbar1));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			finish();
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
			View rootView = inflater.inflate(R.layout.fragment_ch_order_end,
					container, false);
			final EditText editText1 = (EditText) rootView
					.findViewById(R.id.editText1);
			final EditText editText2 = (EditText) rootView
					.findViewById(R.id.editText2);
			// The two EditTexts are declared final so the click listener can read their current
			// text when pressed.
			Button button1 = (Button) rootView.findViewById(R.id.btn_clear_ok);
			button1.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String et1Str = editText1.getText().toString();
					String et2Str = editText2.getText().toString();
					// The order number is checked first, so with both fields empty only the
					// order-number prompt shows; the request runs only when both are filled.
					if (et1Str == null || "".equals(et1Str)) {
						ErrorDialog.getDialog(getActivity(), "需要填写订单号码");
					} else if (et2Str == null || "".equals(et2Str)) {
						ErrorDialog.getDialog(getActivity(), "需要填写预约号码");
					} else {
						GetOrderEndDataTask getOrderEndDataTask = new GetOrderEndDataTask();
						// The parameters are positional: params[0] is the order number, params[1]
						// the appointment number and params[2] the phone, which is always sent
						// empty from here.
						getOrderEndDataTask.execute(et1Str, et2Str, "");
					}
				}
			});
			return rootView;
		}

		/**
		 * Inputs arrive as execute arguments, and the result is the status code text produced by
		 * OrderEndData.
		 */
		class GetOrderEndDataTask extends AsyncTask<String, Void, String> {

			@Override
			protected String doInBackground(String... params) {
				String result = null;
				Log.e("A:", "doInBackground");
				SharedPreferences preferences = getActivity()
						.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				// The stored washCode goes out as chMobile and loginRandomMa as userState, and
				// missing values are concatenated as the text "null".
				String washCode = preferences.getString("washCode", null);
				String loginRandomMa = preferences.getString("loginRandomMa",
						null);

				MyHttpPostConnection mhpc = new MyHttpPostConnection(
						"?orderBianHao=" + params[0] + "&orderYuYueBianHao="
								+ params[1] + "&chMobile=" + washCode
								+ "&userTel=" + params[2] + "&userState="
								+ loginRandomMa + "&appName="
								+ SendMaType.APP_NAME + "&appUserName="
								+ SendMaType.APP_USER_NAME + "&appUserPass="
								+ SendMaType.APP_USER_PASS);
				// An IOException from the request is only printed and leaves result null, which
				// becomes the empty string below.
				try {
					Log.e("B:", "try");
					InputStream inputStream = mhpc
							.getValueStream("http://api.sample-service.example/OrderServerEnd");
					// A null stream skips parsing and leaves result null as well.
					if (inputStream != null) {
						Log.e("C:", "IF");
						try {
							// Parse errors are only printed, so result stays null.
							result = OrderEndData.getOrderEndData(inputStream);
						} catch (Exception e3) {
							e3.printStackTrace();
						}
					} else {
						Log.e("D:", "ELSE");
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// 请求失败时返回空串，按结单失败提示
				return result != null ? result.trim() : "";
			}

			@Override
			protected void onPostExecute(String result) {
				// result is never null here because doInBackground turns a missing reply into "".
				Log.e("result:", result);
				Log.e("OrderEndLocalData.ORDER_ERROR_BY_ORDERSTRUTS","5");
				Log.e("OrderEndLocalData.ORDER_ERROR_BY_ORDERSTRUTS.equals(result):","5".equals(result)+"");
				// Each known code opens one closing dialog: 1 is success, 3 bad order data, 5
				// already closed, 0 or empty a general failure, 2 a time-signature problem and 4
				// bad login data. Any other code shows nothing.
				if ("1".equals(result)) {
					ErrorCloseViewDialog.getDialog(getActivity(), "结单成功！");
				} else if ("3".equals(result)) {
					ErrorCloseViewDialog
							.getDialog(getActivity(), "订单信息异常，请重试！");
				} else if ("5"
						.equals(result)) {
					Log.e("OrderEndLocalData.ORDER_ERROR_BY_ORDERSTRUTS.equals(result):","5".equals(result)+"");
					ErrorCloseViewDialog
							.getDialog(getActivity(), "该订单已结单！");
				} else if ("0".equals(result) || "".equals(result)) {
					ErrorCloseViewDialog.getDialog(getActivity(), "结单失败，请稍后再试！");
				} else if ("2".equals(result)) {
					ErrorCloseViewDialog.getDialog(getActivity(), "时间签名异常，请联系平台人员！");
				} else if ("4".equals(result)) {
					ErrorCloseViewDialog.getDialog(getActivity(), "登录信息有误，请重新登录！");
				}
			}
		}
	}

}
