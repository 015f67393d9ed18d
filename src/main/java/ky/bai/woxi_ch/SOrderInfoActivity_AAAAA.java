/*
 * Shows one car-wash order so staff can close it with a verification code sent to the customer's
 * phone. The activity sets up a custom action bar, hosts PlaceholderFragment and owns a
 * main-thread Handler. The fragment copies the order details from the launching Intent into static
 * fields that both classes read. Three AsyncTasks each post the stored washID and loginRandomMa to
 * the server: one loads the order's services into the list, one asks for a code and starts a
 * one-second countdown on the request button, and one submits the typed code. The result step of
 * each task first checks UserSystemSruts.isChangeMac; when it is set, that step wipes the saved
 * session and sends the user to LoginActivity.
 */
package ky.bai.woxi_ch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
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
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ky.bai.dataout.CommitOrderData;
import ky.bai.dataout.SendMaRegisterData;
import ky.bai.dataout.washServerDetailsData;
import ky.bai.entity.CommitOrderEntity;
import ky.bai.entity.WashServerEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

/**
 * Views and order fields are static so the activity's Handler and lifecycle methods can reach
 * widgets the fragment looks up. Only one set of values exists at a time, and each new fragment
 * view overwrites them.
 */
@SuppressLint({ "HandlerLeak", "ShowToast" })
public class SOrderInfoActivity_AAAAA extends ActionBarActivity {
	// Value returned in the "overOrder" result extra when onActivityResult closes this screen.
	public static final int S_ORDER_IN_FOR = 250;
	private static Button btn_clear_ok;
	private static TextView tvTitle;
	static String orderId;// 订单ID号
	static String creatTime;// 订单创建时间
	static String washName;
	static String orderPay;// 订单总价格
	static String orderState;
	static String orderSerialNum;
	static String carMobile;
	// Seconds left in the code countdown. The Handler decrements it, and the value 300 tells the
	// running TimerTask to cancel itself.
	static int timeInt = 0;
	static EditText editText2;
	// timer and tt exist only while a countdown runs. The lifecycle methods test tt and then
	// cancel and null both, so the two are always set together.
	private static Timer timer = null;
	private static TimerTask tt = null;
	// Receives what == 1 from the Timer thread so the button text changes happen on the main
	// thread.
	static Handler han = null;
	static Button button01 = null;
	private static ListView listView1;
	private static Button button2 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_porder_info_aaaaa);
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
		tvTitle = (TextView) getSupportActionBar().getCustomView()
				.findViewById(android.R.id.title);
		tvTitle.setText("结单");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(0xFFFFFFFF);
		right_tex.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.actionbar1));
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}

		// Each message 1 shows the current count and then decrements it. Starting from 299, the
		// button reads "(299)" down to "(1)". When the count reaches 0, the button is re-enabled
		// with its normal label and the count is set to 300, so the next timer tick cancels the
		// task.
		han = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					button01.setText("(" + timeInt + ")");
					timeInt--;
					if (timeInt == 0) {
						button01.setEnabled(true);
						button01.setText(getResources().getString(R.string.jym));
						timeInt = 300;
					}
					break;

				default:
					break;
				}
			}

		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action; other items go to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (tt != null) {
			timeInt = 0;
			tt.cancel();
			tt = null;
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (tt != null) {
			timeInt = 0;
			tt.cancel();
			tt = null;
			timer.cancel();
			timer = null;
		}
		if (button01 != null) {
			button01.setText(getResources().getString(R.string.jym));
			button01.setEnabled(true);
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (tt != null) {
			timeInt = 0;
			tt.cancel();
			tt = null;
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		Log.e("arg0", String.valueOf(arg0));
		Log.e("arg1", String.valueOf(arg1));
		if (arg2 != null) {
			int param = arg2.getIntExtra("overPage", -1);
			Log.e("param", String.valueOf(param));
			switch (param) {
			case ChOrderOverPageActivity.CH_ORDER_OVER_PAGE:
				Intent itClose = new Intent();
				itClose.putExtra("overOrder", SOrderInfoActivity_AAAAA.S_ORDER_IN_FOR);
				setResult(RESULT_OK, itClose);
				SOrderInfoActivity_AAAAA.this.finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * Loading dialog shown while the order's services load. GetOrderData.onPostExecute closes
		 * it, and so does a successful code request.
		 */
		LoadingUtil dalog = null;
		LoadingUtil dalog_2 = null;
		CommitOrderEntity commitOrderEntity = null;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(
					R.layout.fragment_sorder_info_aaaaa, container, false);
			Intent pfIntent = getActivity().getIntent();
			SOrderInfoActivity_AAAAA.orderId = pfIntent.getStringExtra("orderId");
			SOrderInfoActivity_AAAAA.creatTime = pfIntent.getStringExtra("creatTime");
			SOrderInfoActivity_AAAAA.washName = pfIntent.getStringExtra("washName");
			SOrderInfoActivity_AAAAA.orderPay = pfIntent.getStringExtra("orderPay");
			SOrderInfoActivity_AAAAA.orderState = pfIntent.getStringExtra("orderState");
			SOrderInfoActivity_AAAAA.orderSerialNum = pfIntent.getStringExtra("orderSerialNum");
			SOrderInfoActivity_AAAAA.carMobile = pfIntent.getStringExtra("carMobile");
			SOrderInfoActivity_AAAAA.button01 = (Button) rootView.findViewById(R.id.button01);
			SOrderInfoActivity_AAAAA.button2 = (Button) rootView.findViewById(R.id.button2);
			SOrderInfoActivity_AAAAA.editText2 = (EditText) rootView.findViewById(R.id.editText2);

			button01.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Disabled at once so repeated taps cannot send several code requests.
					// GetRegisterJymTask re-enables it on failure or keeps it disabled during the
					// countdown.
					button01.setEnabled(false);
					new GetRegisterJymTask().execute(carMobile);
				}
			});
			button2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// An empty code is rejected locally with a toast. Any non-empty text goes to
					// the server, which decides whether it matches.
					if (SOrderInfoActivity_AAAAA.editText2.getText().toString().length() == 0
							|| SOrderInfoActivity_AAAAA.editText2.getText().toString() == null) {
						Toast.makeText(getActivity(),
								"请输入正确的验证码!", Toast.LENGTH_SHORT).show();
					} else {
						new commitOrderData().execute(commitOrderEntity);
					}
				}
			});

			dalog = new LoadingUtil(getActivity());
			dalog.show();
			new GetOrderData(rootView, SOrderInfoActivity_AAAAA.orderId).execute();
			return rootView;

		}

		/**
		 * Loads the services booked on one order and fills the order header and service list
		 * inside the given root view.
		 */
		public class GetOrderData extends
				AsyncTask<Void, Void, List<WashServerEntity>> {
			private View view = null;
			private String orderId = null;

			public GetOrderData(View view, String orderId) {
				this.view = view;
				this.orderId = orderId;
			}

			@Override
			protected List<WashServerEntity> doInBackground(Void... params) {
				// Any exception during the request or parsing is printed and leaves the list null.
				// onPostExecute then shows an empty list and a disconnect toast.
				List<WashServerEntity> washServerList = null;
				if (getActivity() == null) return null;// 页面已关闭
				SharedPreferences preferences = getActivity()
						.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				String loginRandomMa = preferences.getString("loginRandomMa",
						null);
				String washID = preferences.getString("washID", null);
				// The query carries the wash ID and login token from the "UserInfo" preferences,
				// the order ID, and the fixed app identity from SendMaType. A missing preference
				// becomes the text "null" through string concatenation.
				MyHttpPostConnection cn = new MyHttpPostConnection(
						"?washID=" + washID + "&loginRandomMa="
								+ loginRandomMa + "&orderId=" + orderId
								+ "&appName=" + SendMaType.APP_NAME
								+ "&appUserName=" + SendMaType.APP_USER_NAME
								+ "&appUserPass=" + SendMaType.APP_USER_PASS);

				try {
					washServerList = washServerDetailsData.getWashServerEntities(cn
							.getValueStream("http://www.carwash.example/washFindServerByOrderId"));
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("washServerList", String.valueOf(washServerList));
				return washServerList;
			}

			@Override
			protected void onPostExecute(final List<WashServerEntity> washServerList) {
				if (getActivity() == null) return;// 页面已关闭
				// The header comes from the Intent-derived static fields, not from the response,
				// so it still shows when the service request failed.
				if (!UserSystemSruts.isChangeMac) {
					TextView textView5 = (TextView) view
							.findViewById(R.id.textView5);
					TextView textView6 = (TextView) view
							.findViewById(R.id.textView6);
					TextView textView3 = (TextView) view
							.findViewById(R.id.textView3);
					TextView textView8 = (TextView) view
							.findViewById(R.id.textView8);
					TextView textView10 = (TextView) view
							.findViewById(R.id.textView10);
					textView5.setText(SOrderInfoActivity_AAAAA.carMobile);
					textView6.setText(SOrderInfoActivity_AAAAA.orderSerialNum);
					textView3.setText(SOrderInfoActivity_AAAAA.creatTime);
					textView8.setText(SOrderInfoActivity_AAAAA.orderPay);
					// Maps the three known state codes to labels for not closed, closed and
					// cancelled. Any other value leaves the label as it is in the layout.
					if (SOrderInfoActivity_AAAAA.orderState.equals("NoOk")) {
						textView10.setText("未结单");
					}
					if (SOrderInfoActivity_AAAAA.orderState.equals("OK")) {
						textView10.setText("已结单");
					}
					if (SOrderInfoActivity_AAAAA.orderState.equals("Cancel")) {
						textView10.setText("已取消");
					}

					listView1 = (ListView) view.findViewById(R.id.listView1);
					// The adapter reads straight from the result list; getItem returns the
					// position rather than the entity.
					BaseAdapter baseAdapter = new BaseAdapter() {

						@Override
						public View getView(int position, View convertView,
								ViewGroup parent) {
							View view = null;
							if (convertView == null) {
								view = getActivity()
										.getLayoutInflater()
										.inflate(
												R.layout.fragment_user_xia_dan_page_item,
												null);
							} else {
								view = convertView;
							}

							TextView text1 = (TextView) view
									.findViewById(R.id.TextView1);
							text1.setText(washServerList.get(position)
									.getServerType());
							TextView text2 = (TextView) view
									.findViewById(R.id.TextView2);
							text2.setText(washServerList.get(position)
									.getServerName());
							TextView text3 = (TextView) view
									.findViewById(R.id.TextView3);
							text3.setText(washServerList.get(position)
									.getServerPrice());
							TextView text4 = (TextView) view
									.findViewById(R.id.TextView4);
							text4.setText(washServerList.get(position)
									.getServerOldPrice());
							// Draws the old price struck through next to the current one.
							text4.getPaint().setFlags(
									Paint.STRIKE_THRU_TEXT_FLAG);
							return view;
						}

						@Override
						public long getItemId(int position) {
							return position;
						}

						@Override
						public Object getItem(int position) {
							return position;
						}

						@Override
						public int getCount() {
							return washServerList == null ? 0 : washServerList.size();// 请求失败时没有服务
						}
					};
					// Measures every row up front and sets the list height to the sum of the row
					// heights plus the dividers between rows, so all rows show without the list
					// scrolling. For example, 3 rows of 80 px with 2 px dividers give 240 + 2 × 2
					// = 244 px. An empty list gives 0, because Math.max stops the divider count
					// from going to -1.
					int totalHeight = 0;
					for (int i = 0; i < baseAdapter.getCount(); i++) {
						View listItem = baseAdapter
								.getView(i, null, listView1);
						listItem.measure(0, 0); // 计算子项View 的宽高
						totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
					}
					ViewGroup.LayoutParams params = listView1.getLayoutParams();
					params.height = totalHeight
							+ (listView1.getDividerHeight() * Math.max(0, baseAdapter
									.getCount() - 1));
					listView1.setLayoutParams(params);
					listView1.setAdapter(baseAdapter);
					if (washServerList == null) {
						Toast.makeText(getActivity(), "与服务器断开连接！", Toast.LENGTH_SHORT).show();
					}
				} else {
					UserSystemSruts.loginRandomMa = null;
					UserSystemSruts.washCode = null;
					SharedPreferences preferences = getActivity()
							.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					editor.commit();
					new AlertDialog.Builder(getActivity())
							.setTitle("温馨提示")
							.setMessage(R.string.changeMac)
							.setPositiveButton(
									"重新登录",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											Intent it = new Intent(
													getActivity(),
													LoginActivity.class);
											startActivity(it);
											getActivity().finish();
											Toast.makeText(getActivity(),
													R.string.changeMac, Toast.LENGTH_SHORT)
													.show();
										}
									}).show();
				}

				// Runs in both branches, so the loading dialog closes whether the data loaded or
				// the user is sent to log in.
				if (dalog.isShowing()) {
					dalog.cancel();
				}
			}

		}

		/**
		 * Asks the server to send a closing code for the current order and returns the server's
		 * reply as an integer; onPostExecute treats 1 as sent.
		 */
		class GetRegisterJymTask extends AsyncTask<String, Void, Integer> {
			@Override
			protected Integer doInBackground(String... params) {
				Log.e("A:", "doInBackground");
				InputStream inputStream;
				// Stays 0 if the reply is missing, not an integer, or any step throws.
				// onPostExecute treats 0 as a failed send.
				int param = 0;
				String paramStr = null;
				try {
					SharedPreferences preferences = getActivity()
							.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					String loginRandomMa = preferences.getString(
							"loginRandomMa", null);
					String washID = preferences.getString("washID", null);

					MyHttpPostConnection cn = new MyHttpPostConnection(
							"?orderID=" + orderId + "&washID=" + washID
									+ "&loginRandomMa=" + loginRandomMa
									+ "&orderState=NoOk"
									+ "&appName="+SendMaType.APP_NAME+"&appUserName="+SendMaType.APP_USER_NAME+"&appUserPass="+SendMaType.APP_USER_PASS);
					inputStream = cn.getValueStream("http://www.carwash.example/getMessages");
					paramStr = SendMaRegisterData.getUserRegisterData(inputStream);
					if (null != paramStr) {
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
				if (getActivity() == null) return;// 页面已关闭
				if (UserSystemSruts.isChangeMac) {
					UserSystemSruts.loginRandomMa = null;
					UserSystemSruts.washCode = null;
					SharedPreferences preferences = getActivity()
							.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					editor.commit();
					new AlertDialog.Builder(getActivity())
							.setTitle("温馨提示")
							.setMessage(R.string.changeMac)
							.setPositiveButton(
									"重新登录",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											Intent it = new Intent(
													getActivity(),
													LoginActivity.class);
											startActivity(it);
											getActivity().finish();
											Toast.makeText(getActivity(),
													R.string.changeMac, Toast.LENGTH_SHORT)
													.show();
										}
									}).show();
				} else if (result != 1) {// 验证码没有发出
					SOrderInfoActivity_AAAAA.button01.setEnabled(true);
					Toast.makeText(getActivity(), "验证码发送失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				} else {
					if (dalog != null) {
						dalog.cancel();
					}
					SOrderInfoActivity_AAAAA.button01.setEnabled(false);
					// Starts at 299 because 300 is the stop marker checked in run(). The first
					// tick fires at once, then one follows every second.
					SOrderInfoActivity_AAAAA.timeInt = 299;
					timer = new Timer();
					tt = new TimerTask() {

						@Override
						public void run() {
							// Runs on the Timer thread, so it only posts to han. Once the Handler
							// sets the count to 300, the next tick cancels this task.
							if (SOrderInfoActivity_AAAAA.timeInt == 300) {
								cancel();
							} else {
								han.sendEmptyMessage(1);
							}
						}

					};
					timer.schedule(tt, 0, 1000);// 每隔1秒
				}

			}

		}

		/**
		 * Submits the typed code for the current order; a reply of "success" means the order is
		 * closed.
		 */
		class commitOrderData extends
				AsyncTask<CommitOrderEntity, Void, String> {
			@Override
			protected String doInBackground(CommitOrderEntity... ca) {
				commitOrderEntity = new CommitOrderEntity();
				String commitData = null;
				try {
					SharedPreferences preferences = getActivity()
							.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					String loginRandomMa = preferences.getString(
							"loginRandomMa", null);
					String washID = preferences.getString("washID", null);

					// Sends the typed code as jieDanMa along with the wash ID, login token and
					// order ID.
					MyHttpPostConnection cn = new MyHttpPostConnection(
							"?washID=" + washID + "&jieDanMa="
									+ editText2.getText().toString()
									+ "&loginRandomMa=" + loginRandomMa
									+ "&orderId=" + orderId +"&appName="+SendMaType.APP_NAME+"&appUserName="+SendMaType.APP_USER_NAME+"&appUserPass="+SendMaType.APP_USER_PASS);
					InputStream inputStream = cn
							.getValueStream("http://www.carwash.example/serverOverCommit");
					// Left null if the request or parsing throws.
					commitData = CommitOrderData
							.getCommitOrderData(inputStream);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return commitData;
			}

			@Override
			protected void onPostExecute(String commitData) {
				if (getActivity() == null) return;// 页面已关闭
				if (UserSystemSruts.isChangeMac) {
					UserSystemSruts.loginRandomMa = null;
					UserSystemSruts.washCode = null;
					SharedPreferences preferences = getActivity()
							.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					editor.commit();
					new AlertDialog.Builder(getActivity())
							.setTitle("温馨提示")
							.setMessage(R.string.changeMac)
							.setPositiveButton(
									"重新登录",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {

											Intent it = new Intent(
													getActivity(),
													LoginActivity.class);
											startActivity(it);
											getActivity().finish();
											Toast.makeText(getActivity(),
													R.string.changeMac, Toast.LENGTH_SHORT)
													.show();
										}
									}).show();
				} else {
					// There are three outcomes. "success" shows a toast, returns to
					// ChOrderListBActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
					// Any other reply is treated as a wrong code. Null means the request or the
					// parsing failed.
					if (commitData != null) {
						if (commitData.equals("success")) {
							Toast.makeText(getActivity(), "结单成功！", Toast.LENGTH_SHORT)
									.show();
							Intent intent = new Intent(getActivity(),
									ChOrderListBActivity.class);
							intent.putExtra("itent", "orderInfoA");
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							getActivity().finish();
						} else {
							Toast.makeText(getActivity(),
									"请输入正确的验证码！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getActivity(),
								"与服务器断开连接！", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

	}
}
