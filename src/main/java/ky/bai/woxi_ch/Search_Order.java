/*
 * Lets a logged-in outlet look up orders by order number or car owner's phone and lists the
 * matches. The search button starts a background POST carrying the typed text plus the washID and
 * loginRandomMa saved in the UserInfo preferences. When the parsed list returns to the main
 * thread, the shared UserSystemSruts.isChangeMac flag is checked first; if it is set, the saved
 * login is wiped and the user is sent to log in again. Otherwise each order becomes a four-column
 * row, and tapping a row opens the detail screen with that order's fields.
 */
package ky.bai.woxi_ch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ky.bai.dataout.UserOrdersData;
import ky.bai.entity.PMainOrderEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.HttpPath;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.OrderListStateData;
import ky.bai.utils.SendMaType;

/**
 * 订单查询：按订单号或车主手机号查询本商家的订单
 */
public class Search_Order extends ActionBarActivity {

	// 顶部标题
	private static TextView tvTitle = null;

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

		tvTitle.setText("订单查询");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// 返回按钮函数
		right_tex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Search_Order.this.finish();
			}
		});
		//设置背景颜色
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// Adds the fragment only on a fresh start, since a recreated activity gets its saved
		// fragment back from the fragment manager.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu items are inflated; returning true is all this does.
		return true;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		private EditText editText1 = null;//订单号或车主手机号
		private ListView listView1 = null;//查询结果
		private LoadingUtil loading = null;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_search_order,
					container, false);
			editText1 = (EditText) rootView.findViewById(R.id.editText1);
			listView1 = (ListView) rootView.findViewById(R.id.listView1);
			loading = new LoadingUtil(getActivity());
			Button button1 = (Button) rootView.findViewById(R.id.button1);
			button1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Trimmed, so input made only of spaces counts as empty and never reaches the
					// server.
					String orderStr = editText1.getText().toString().trim();
					if ("".equals(orderStr)) {
						ErrorDialog.getDialog(getActivity(), "请输入订单号或车主手机号！");
					} else {
						loading.show();
						new SearchOrderTask().execute(orderStr);
					}
				}
			});
			return rootView;
		}

		/**
		 * 查询订单
		 */
		class SearchOrderTask extends AsyncTask<String, Void, List<PMainOrderEntity>> {

			@Override
			protected List<PMainOrderEntity> doInBackground(String... params) {
				// washID and loginRandomMa are the values stored at login; if either is missing,
				// getString returns null and concatenation sends the text null.
				SharedPreferences preferences = getActivity().getSharedPreferences(
						"UserInfo", Activity.MODE_PRIVATE);
				String washID = preferences.getString("washID", null);
				String loginRandomMa = preferences.getString("loginRandomMa", null);
				// ORDERID carries whatever was typed, order number or phone, alongside the outlet
				// identity and the app account fields.
				MyHttpPostConnection mhpc = new MyHttpPostConnection(
						"?ORDERID=" + params[0] + "&washID=" + washID
								+ "&loginRandomMa=" + loginRandomMa
								+ "&appName=" + SendMaType.APP_NAME
								+ "&appUserName=" + SendMaType.APP_USER_NAME
								+ "&appUserPass=" + SendMaType.APP_USER_PASS);
				List<PMainOrderEntity> lt = null;
				try {
					// A network or parse exception is printed and leaves lt null, which
					// onPostExecute treats the same as no matches.
					lt = UserOrdersData.getUserOrderData(mhpc
							.getValueStream(HttpPath.CH_ORDER_SEARCH));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return lt;
			}

			@Override
			protected void onPostExecute(final List<PMainOrderEntity> result) {
				loading.cancel();
				// Checked before the results, so a device-change signal wins even when orders came
				// back; the flag is a shared static and is not cleared here.
				if (UserSystemSruts.isChangeMac) {//检查是否是更换设备
					UserSystemSruts.loginRandomMa = null;
					UserSystemSruts.washCode = null;
					//清楚存储信息
					SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
					Editor editor = sharedPreferences.edit();
					// The token, washCode and washID are erased from preferences, and the first
					// two also from UserSystemSruts; commit writes the change before the dialog
					// appears.
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					editor.commit();
					new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage(R.string.changeMac).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							//进入登录界面
							Intent it = new Intent(getActivity(), LoginActivity.class);
							// LoginActivity is started first and this screen then finishes,
							// leaving the login screen in front.
							startActivity(it);
							// 关闭本页面
							getActivity().finish();
							Toast.makeText(getActivity(), R.string.changeMac, Toast.LENGTH_SHORT).show();
						}
					}).show();
				} else if (result == null || result.isEmpty()) {
					// Clearing the adapter removes the rows of a previous search, so old results
					// do not stay under the no-match message.
					listView1.setAdapter(null);
					ErrorDialog.getDialog(getActivity(), "没有找到相关订单！");
				} else {
					final List<Map<String, String>> adapterData = new ArrayList<Map<String, String>>();
					// Rows are built in the same order as result, one per order, so a row's
					// position is also its index in result for the click handler.
					for (PMainOrderEntity order : result) {
						Map<String, String> hm = new HashMap<String, String>();
						hm.put("textView1", order.getCarMobile());
						hm.put("textView2", order.getOrderId());
						hm.put("textView3", order.getOrderPay());
						// Only the exact OK and cancel state texts get their own labels; anything
						// else, null included, shows the in-progress label.
						if (OrderListStateData.STATE_OK.equals(order.getOrderState())) {
							hm.put("textView4", OrderListStateData.STATE_OK_SHOW);
						} else if (OrderListStateData.STATE_CANCEL.equals(order.getOrderState())) {
							hm.put("textView4", OrderListStateData.STATE_CANCEL_SHOW);
						} else {
							hm.put("textView4", OrderListStateData.STATE_OFF_SHOW);
						}
						adapterData.add(hm);
					}
					listView1.setAdapter(new SimpleAdapter(getActivity(), adapterData,
							R.layout.fragment_search_order_item,
							new String[] { "textView1", "textView2", "textView3", "textView4" },
							new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 }));
					listView1.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// result is final so this listener can read it, and position indexes
							// it directly because the rows match it one to one.
							PMainOrderEntity order = result.get(position);
							Intent it = new Intent(getActivity(), SOrderInfoActivity_AAAAA.class);
							// Seven order fields go to the detail screen as string extras under
							// these keys, and the creation time travels under the key creatTime.
							it.putExtra("orderId", order.getOrderId());
							it.putExtra("creatTime", order.getCreateTime());
							it.putExtra("washName", order.getWashName());
							it.putExtra("orderPay", order.getOrderPay());
							it.putExtra("orderState", order.getOrderState());
							it.putExtra("orderSerialNum", order.getOrderSerialNum());
							it.putExtra("carMobile", order.getCarMobile());
							startActivity(it);
						}
					});
				}
			}
		}
	}

}
