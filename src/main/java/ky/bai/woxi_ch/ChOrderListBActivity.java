/*
 * Shows an action bar titled with the settled-orders label and hosts a fragment that pages those
 * orders in from the server. The fragment starts a GetDataTask when it is created and on each
 * pull, and the pull direction sets pageNum. The task reads washID and loginRandomMa from the
 * "UserInfo" preferences, posts them with orderState=Ok to HttpPath.CH_ORDER and turns each
 * PMainOrderEntity into a string map. On the UI thread, onPostExecute either wipes the stored
 * login and asks for a fresh one when UserSystemSruts.isChangeMac is set, or shows or extends the
 * list. Tapping a row opens SOrderInfoActivity with that row's fields.
 */
package ky.bai.woxi_ch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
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
import ky.bai.utils.SendMaType;

public class ChOrderListBActivity extends ActionBarActivity {
	private static TextView tvTitle = null;
	/**
	 * Read from the "itent" extra; the value "orderInfoA" makes the back text open ChMainActivity
	 * before finishing.
	 */
	String intentStr= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_order_list_a);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		//获得值
		intentStr = this.getIntent().getStringExtra("itent");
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
		tvTitle.setText("已结单");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		right_tex.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any value other than "orderInfoA" just finishes and returns to whatever screen
				// is below.
				if(intentStr.equals("orderInfoA")){
					Intent intent = new Intent(ChOrderListBActivity.this,ChMainActivity.class);
					startActivity(intent);	
					finish();
				}else{
					finish();
				}
			}
		});
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// On recreation the fragment manager restores the existing fragment, so adding another
		// here would stack a second list in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated, so the options menu has no items of its own.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isOk = false;
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			finish();
			isOk = true;
		}
		// Only action_settings is handled here, by finishing; every other id falls through to the
		// superclass.
		return isOk || super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		private SimpleAdapter sAdapter = null;//订单列表数据源
		List<Map<String, String>> adapterData = null;//adapter数据规范
		/**
		 * Page index sent to the server. The pull listeners change it on the UI thread, and each
		 * task reads it when its background work runs.
		 */
		int pageNum = 0;//加载页码
		/**
		 * Counts tasks whose page came back non-empty; onPostExecute uses it to tell the first
		 * load from later pull-down refreshes.
		 */
		private int isFirst = 0;
		public PullToRefreshListView smain_order_list= null;
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(
					R.layout.fragment_ch_order_list_a, container, false);
			final LoadingUtil loadingUtil =  new LoadingUtil(getActivity());
			 smain_order_list = (PullToRefreshListView) rootView
					.findViewById(R.id.pmain_order_list);
				// 上拉加载
				smain_order_list.setMode(Mode.PULL_FROM_START);
				// This replaces the PULL_FROM_START mode set just above, so both pull directions
				// trigger a load.
				smain_order_list.setMode(Mode.BOTH);
				// ListView被上拉或者是下拉时候执行的动作
				smain_order_list
						.setOnRefreshListener(new OnRefreshListener2<ListView>() {
							@Override
							public void onPullDownToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								// A pull-down asks for page 0 again; onPostExecute then clears the
								// list before adding the fresh page.
								pageNum = 0;
								new GetDataTask(loadingUtil).execute();
							}
							@Override
							public void onPullUpToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								// A pull-up asks for the next page, e.g. page 1 after the first
								// load; its rows are appended.
								pageNum ++;
								// 执行下载操作
								new GetDataTask(loadingUtil).execute();
							}
						});
			// 打开等待框
			loadingUtil.show();
			// Only this first load shows the dialog. The pull-triggered tasks get the same dialog
			// but never show it, so their isShowing check at the end is false.
			new GetDataTask(loadingUtil).execute();
			return rootView;
		}
		/**
		 * 分页加载已结单订单
		 * 
		 */
		class GetDataTask extends
				AsyncTask<Void, Void, List<Map<String, String>>> {
			private Dialog dg = null;
			/**
			 * Each task starts with a new, empty list, and an AsyncTask can execute only once, so
			 * pages never mix.
			 */
			private List<Map<String, String>> mStrings = new ArrayList<Map<String, String>>();
			public GetDataTask(Dialog dg){
				this.dg=dg;
			}
			@Override
			protected List<Map<String, String>> doInBackground(Void... params) {// 加载数据时候调用的方法
				// Runs off the UI thread; adapterData, which the UI thread holds, is changed only in
				// onPostExecute.
				Log.e("A:", "doInBackground");
				// A detached fragment has no activity and therefore no preferences, so the task
				// returns null and onPostExecute exits early.
				if (getActivity() == null) return null;// 页面已关闭
				SharedPreferences sharedPreferences = getActivity()
						.getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
				String washID = sharedPreferences.getString(
						"washID", null);
				String loginRandomMa = sharedPreferences.getString(
						"loginRandomMa", null);
				// Values are joined into the query as they are; a missing preference becomes the
				// text "null".
				MyHttpPostConnection mhpc = new MyHttpPostConnection(
						"?washID=" + washID + "&pageNum=" + pageNum
								+ "&loginRandomMa=" + loginRandomMa+"&orderState=Ok&appName="+ SendMaType.APP_NAME+"&appUserName="+ SendMaType.APP_USER_NAME+"&appUserPass="+ SendMaType.APP_USER_PASS);
				try {
					Log.e("B:", "try");
					InputStream is = mhpc
							.getValueStream(HttpPath.CH_ORDER);
					if (is != null) {
						Log.e("C:", "IF");
						try {
							List<PMainOrderEntity> lt = UserOrdersData
									.getUserOrderData(is);
							// 返回值处理
							if (lt != null && !lt.isEmpty()) {
								// Incremented off the UI thread, once for each non-empty page.
								isFirst++;
								for (PMainOrderEntity pMainOrderEntity : lt) {
									// 定义放入数组
									Map<String, String>hm=new HashMap<String, String>();
									// The keys textView1 to textView3 feed the adapter's three
									// columns; the remaining keys carry details for the row click.
									hm.put("textView1", pMainOrderEntity.getCarMobile());
									hm.put("textView2", pMainOrderEntity.getOrderSerialNum());
									hm.put("textView3", pMainOrderEntity.getOrderPay());
									hm.put("orderId", pMainOrderEntity.getOrderId());
									
									// The map is added before its last keys are filled, but the
									// list holds a reference to it, so the later puts still show
									// up in the row.
									mStrings .add(hm);
									hm.put("orderPay",pMainOrderEntity.getOrderPay());
									hm.put("orderState",pMainOrderEntity.getOrderState());
									hm.put("orderSerialNum", pMainOrderEntity.getOrderSerialNum());
									hm.put("orderId",pMainOrderEntity.getOrderId());
									hm.put("washName",pMainOrderEntity.getWashName());
									hm.put("overTime",pMainOrderEntity.getOverTime());
									hm.put("carMobile",pMainOrderEntity.getCarMobile());
								}
							}
							Log.e("mStrings:", mStrings.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Log.e("D:", "ELSE");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// After a parse or network failure this is an empty list, which onPostExecute
				// reports as having no more data.
				return mStrings;
			}

			/* 加载后关闭进度条播放器 */
			@Override
			protected void onPostExecute(List<Map<String, String>> result) {
				if (getActivity() == null) return;// 页面已关闭
				// 更新数据
				if(UserSystemSruts.isChangeMac){//检查是否是更换设备
					UserSystemSruts.loginRandomMa=null;
					UserSystemSruts.washCode=null;
					//清楚存储信息
					SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
					Editor editor = sharedPreferences.edit();
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					// commit writes the cleared values to disk before the dialog appears.
					editor.commit();
					new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage(R.string.changeMac).setPositiveButton("重新登录", new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							//进入登录界面
							Intent it = new Intent(getActivity(),
									LoginActivity.class);
							startActivity(it);
							// 关闭本页面
							getActivity().finish();
							Toast.makeText(getActivity(), R.string.changeMac, Toast.LENGTH_SHORT).show();
						}
					}).show();
				
				}else{
					if (result != null && !result.isEmpty()) {
						if (sAdapter == null) {
							// The first non-empty page itself becomes the adapter's backing list,
							// and later pages are added into it.
							adapterData = result;
							// 从adapterData处遍历读取一条数据并放入以下3个界面，1：第一个id；2：第二个id；3:第三个id
							String[] from = { "textView1","textView2","textView3" };
							sAdapter = new SimpleAdapter(
									getActivity(),
									adapterData,
									R.layout.fragment_smain_order_list_item_ok,
									from,
									new int[] {R.id.textView1,R.id.textView2,R.id.textView3});
							smain_order_list.setAdapter(sAdapter);
							smain_order_list
									.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position, long id) {
											// 当点击listview时候传递此任务对应任务id去查询详细任务
											int positionA = position - 1;
											Intent it = new Intent(getActivity(),
													SOrderInfoActivity.class);
											// 放入参数
											it.putExtra("orderId",
													adapterData.get(positionA).get("orderId"));
											it.putExtra("overTime",
													adapterData.get(positionA).get("overTime"));
											it.putExtra("washName",
													adapterData.get(positionA).get("washName"));
											it.putExtra("orderPay",
													adapterData.get(positionA).get("orderPay"));
											it.putExtra("orderState",
													adapterData.get(positionA).get("orderState"));
											it.putExtra("orderSerialNum",
													adapterData.get(positionA).get("orderSerialNum"));
											it.putExtra("carMobile",
													adapterData.get(positionA).get("carMobile"));
											startActivity(it);
										}

									});
						} else {
							// Trace: the first load sets isFirst to 1 and builds the adapter; a
							// later pull-down makes isFirst 2 with pageNum 0, so the old rows are
							// cleared; a pull-up keeps pageNum above 0 and only appends.
							if(isFirst!=1){
								if(pageNum==0){
									adapterData.clear();
								}
							}
							// Inserting at the current size is the same as appending to the end.
							adapterData.addAll(adapterData.size(), result);
						}
						sAdapter.notifyDataSetChanged();
					} else {
						// Either a null or an empty result lands here, which includes page
						// requests that failed.
						ErrorDialog.getDialog(getActivity(),
								"没有更多数据了......");
					}
					//完成刷新
					smain_order_list.onRefreshComplete();
				}
				
				super.onPostExecute(result);
				// Only the initial load showed the dialog, so only that load has one to cancel
				// here.
				if (dg.isShowing()) {
					dg.cancel();
				}
			}

		}
	}
}
