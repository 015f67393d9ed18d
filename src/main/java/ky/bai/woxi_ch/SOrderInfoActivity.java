/*
 * Shows one service order's details and lets the user settle it. The activity puts a custom title
 * bar with a back text button on the action bar and hosts a fragment. The fragment copies order
 * fields from the launching Intent into static fields, shows a loading dialog and fetches the
 * order's service list in the background, then fills the text views and a list sized to fit its
 * rows. The settle button posts to a second endpoint and, by the numeric reply code, opens
 * ChOrderOverPageActivity or shows an error dialog. When that page reports completion, this
 * activity returns RESULT_OK to its caller and closes.
 */
package ky.bai.woxi_ch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import ky.bai.dataout.SendMaRegisterData;
import ky.bai.dataout.washServerDetailsData;
import ky.bai.entity.WashServerEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

public class SOrderInfoActivity extends ActionBarActivity {
	/**
	 * Used both as the request code when opening the settle page and as the "overOrder" value
	 * handed back to this activity's caller.
	 */
	public final static int S_ORDER_IN_FOR=250;
	static String orderId; //订单号ddh
	/**
	 * These static fields are filled from Intent extras in onCreateView and read in
	 * GetOrderData.onPostExecute, so they are shared by every instance of this activity and
	 * fragment.
	 */
	static String overTime;//订单完成时间wcsj
	static String washName;//网点名称
	static String orderPay;//订单总额
	static String orderState;//订单状态
	static String orderSerialNum; //积分流水sn
	static String carMobile; //电话号xsslx
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_porder_info);
		// The custom title view fills the whole action bar and is centered.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);
        getSupportActionBar().setCustomView(viewTitleBar, lp);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so only
        // the custom view is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle=(TextView) getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("订单详细页"); 
		TextView right_tex=(TextView) getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a); 
		right_tex.setTextColor(Color.WHITE);
	        right_tex.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	SOrderInfoActivity.this.finish();
	            }
	        });
	      //动态设置ActionBar的背景
	  	getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.actionbar1));
	    	// On recreation the fragment manager restores the fragment itself, and adding it again
	    	// would stack a second copy.
	    	if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		Log.e("arg0", arg0+"");
		Log.e("arg1", arg1+"");
		// data is null when the child page closes without setting a result, for example on back
		// press; a missing "overPage" extra gives -1, which matches no case.
		if(arg2!=null){
			int param=arg2.getIntExtra("overPage", -1);
			Log.e("param", param+"");
			switch(param){
			case ChOrderOverPageActivity.CH_ORDER_OVER_PAGE: 
				// Passes the completion on to whoever started this page, then closes it so the
				// user does not come back to a settled order.
				Intent itClose=new Intent();
				itClose.putExtra("overOrder", S_ORDER_IN_FOR);
				this.setResult(RESULT_OK, itClose);
				SOrderInfoActivity.this.finish();
				break;
			}
		}
	}
	//动态加载标题内容
	private static TextView tvTitle=null;
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * Shown while GetOrderData runs and dismissed in its onPostExecute, but only on the branch
		 * where isChangeMac is false.
		 */
		LoadingUtil dalog = null;
		LoadingUtil dalog_2 = null;
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_sorder_info,
					container, false);
			Intent pfIntent = getActivity().getIntent();
			String ddh = pfIntent.getStringExtra("orderId");//获取传过来的订单号
			overTime = pfIntent.getStringExtra("overTime");//获取传过来的完成日期	
			washName = pfIntent.getStringExtra("washName");//获取传过来的网点名
			orderPay = pfIntent.getStringExtra("orderPay");//获取传过来的总计额
			orderState = pfIntent.getStringExtra("orderState");//获取传过来的订单状态
			orderSerialNum = pfIntent.getStringExtra("orderSerialNum"); //积分流水sn
			carMobile = pfIntent.getStringExtra("carMobile"); //电话号xsslx
			dalog=new LoadingUtil(getActivity());
			dalog.show();
			new GetOrderData(rootView, ddh).execute();
			//结单：先让服务器给车主发送结算码
			btn_clear_ok=(Button)rootView.findViewById(R.id.btn_clear_ok);
			btn_clear_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Disabled so repeated taps do not send several requests;
					// GetMessageForUserTask.onPostExecute enables it again.
					btn_clear_ok.setEnabled(false);
					SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					// The stored washCode and loginRandomMa become params[1] and params[2], which
					// the task posts under the names chMobile and chState.
					new GetMessageForUserTask().execute(ddh,
							preferences.getString("washCode", null),
							preferences.getString("loginRandomMa", null));
				}
			});
			
			
			
			
			
			return rootView;
		}
		
		private static ListView listView1;
		/**
		 * Loads the order's service lines off the UI thread; a null result stands for any failure
		 * and is shown as an empty list plus a toast.
		 */
		public class GetOrderData extends AsyncTask<Void, Void, List<WashServerEntity>>{
			private View view=null;
			private String orderId=null;
			public GetOrderData(View view,String orderId) {
				this.view=view;
				this.orderId=orderId;
			}
			@Override
			protected List<WashServerEntity> doInBackground(Void... arg0) {
				List<WashServerEntity> washServerList=null;
				// getActivity() is null once the fragment is detached, and the preferences below
				// need a Context.
				if(getActivity()==null) return null;//页面已关闭
				 //取出保存的信息
				 SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				 String loginRandomMa=preferences.getString("loginRandomMa", null);
				 String washID=preferences.getString("washID", null);
					  // Values are appended as they are; a missing preference is concatenated as
					  // the text "null".
					  MyHttpPostConnection mphc = new     MyHttpPostConnection(
								"?washID="+washID+"&loginRandomMa="
								+loginRandomMa
								+"&orderId="+orderId
								+"&appName="+SendMaType.APP_NAME
								+"&appUserName="+SendMaType.APP_USER_NAME
								+"&appUserPass="+SendMaType.APP_USER_PASS);
					// Any exception is only printed, leaving washServerList null.
					try {
						InputStream is=null;
						is=mphc.getValueStream("http://www.service-host.example/washFindServerByOrderId");
						washServerList=washServerDetailsData.getWashServerEntities(is);
					} catch (IOException e) {
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
					}
					Log.e("washServerList", String.valueOf(washServerList));
				return washServerList;
			}
			@Override
			protected void onPostExecute(
					final List<WashServerEntity> washServerList) {
			if(getActivity()==null) return;//页面已关闭
			// If the flag is set, the list is not shown; the saved login is cleared and the user
			// is sent back to login.
			if(!UserSystemSruts.isChangeMac){//判断地址是否被篡改
				TextView textView5 =(TextView)view.findViewById(R.id.textView5);//电话号
				TextView textView6 =(TextView)view.findViewById(R.id.textView6);//积分流水号
				TextView textView3 =(TextView)view.findViewById(R.id.textView3);//订单完成时间
				TextView textView8 =(TextView)view.findViewById(R.id.textView8);//总计
				TextView textView10 =(TextView)view.findViewById(R.id.textView10);//订单状态
				textView5.setText(carMobile);
				textView6.setText(orderSerialNum);
				textView3.setText(overTime);
				textView8.setText(orderPay);
				// Maps server state codes to labels; any other value leaves textView10 with its
				// layout text.
				if(orderState.equals("NoOk")){
					textView10.setText("未结单");
				}
				if(orderState.equals("OK")){
					textView10.setText("已结单");
				}
				if(orderState.equals("Cancel")){
					textView10.setText("已取消");
				}
				listView1=(ListView)view.findViewById(R.id.listView1);
				BaseAdapter baseAdapter =new BaseAdapter(){
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						View view=null;
						// Reuses a recycled row when the list offers one, otherwise inflates a new
						// row.
						if(convertView==null){
							view=getActivity().getLayoutInflater().inflate(R.layout.fragment_user_xia_dan_page_item, null);
						}else{
							view=convertView;
						}
						TextView text_1 =(TextView)view.findViewById(R.id.TextView1);
						text_1.setText(washServerList.get(position).getServerType());
						TextView text_2 =(TextView)view.findViewById(R.id.TextView2);
						text_2.setText(washServerList.get(position).getServerName());
						TextView text_3 =(TextView)view.findViewById(R.id.TextView3);
						text_3.setText(washServerList.get(position).getServerPrice());
						TextView text_4 =(TextView)view.findViewById(R.id.TextView4);
						text_4.setText(washServerList.get(position).getServerOldPrice());
						text_4.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
						return view;
					}
					@Override
					public long getItemId(int position) {
						return position;
					}
					@Override
					public Object getItem(int position) {
						// Returns the position itself, not the WashServerEntity.
						return position;
					}
					@Override
					public int getCount() {
						// A failed request gives null, which is shown as zero rows.
						return washServerList==null? 0: washServerList.size();//请求失败时没有服务
					}
				};
				// 计算并设置ListView的高度
				int totalHeight = 0;
				// Measures each row unconstrained and sums the heights so the list can be given
				// its full height. Example: three rows of 60 px with a 2 px divider give 180 + 2 ×
				// 2 = 184 px; with no rows Math.max keeps the divider term at 0.
				for (int i = 0; i < baseAdapter.getCount(); i++) {
				// 获取ListView的每一个子Item View
				View listItem = baseAdapter.getView(i, null, listView1);
				// 测量子Item View的宽/高
				listItem.measure(0, 0);
				// 计算总的高度
				totalHeight += listItem.getMeasuredHeight();
				}
				// 根据子Item View计算的结果设置ListView的高度
				ViewGroup.LayoutParams params = listView1.getLayoutParams();
				params.height = totalHeight + (listView1.getDividerHeight() * Math.max(0, baseAdapter.getCount() - 1));
				listView1.setLayoutParams(params);
				// The adapter is set only after the height is fixed, so the first layout already
				// uses the full height.
				listView1.setAdapter(baseAdapter);
				if(dalog.isShowing()){
					dalog.cancel();
				}
				// The toast comes after the empty list is set, so the failure is shown over a page
				// that still shows the Intent's order fields.
				if(washServerList==null){
					Toast.makeText(getActivity(), "与服务器断开连接！", Toast.LENGTH_SHORT).show();
				}
			}else{
				//清除缓存中的数据
				 //清除静态类中的缓存
				UserSystemSruts.loginRandomMa=null;
				UserSystemSruts.washCode=null;
				 //取出保存的信息
				 SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
			    // 实例化SharedPreferences.Editor对象
				 SharedPreferences.Editor editor = preferences.edit(); 
				editor.putString("loginRandomMa", null);
				editor.putString("washCode", null);
				editor.putString("washID", null);
				// 提交
				editor.commit();
				 
				 // The dialog's only button opens LoginActivity and finishes this page.
				 new AlertDialog.Builder(getActivity())
					 		   .setTitle("温馨提示")
									.setMessage(R.string.changeMac)
									.setPositiveButton("重新登录",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											Intent it=new Intent(getActivity(), LoginActivity.class);
											startActivity(it);
											getActivity().finish();
											Toast.makeText(getActivity(), R.string.changeMac, Toast.LENGTH_SHORT).show();
										}
									}).show();
			}
			}
		}
		/**
		 * Asks the server to send the settlement code and turns its reply code into the next
		 * screen.
		 */
		private class GetMessageForUserTask extends AsyncTask<String, Void, String>{
			/**
			 * Holds the order id only when the server replied, and is passed on to
			 * ChOrderOverPageActivity.
			 */
			private String param0=null;
			@Override
			protected String doInBackground(String... params) {
				InputStream is=null;
				String param=null;
				Log.e("A:", "doInBackground");
				  MyHttpPostConnection mphc = new     MyHttpPostConnection(
									"?orderId="+params[0]
									+"&chMobile="+params[1]
									+"&chState="+params[2]
									+"&isGetNum="+SendMaType.BOOLEAN_GET
									+"&appName="+SendMaType.APP_NAME
									+"&appUserName="+SendMaType.APP_USER_NAME
									+"&appUserPass="+SendMaType.APP_USER_PASS);
			try {
				is=mphc.getValueStream("http://www.service-host.example/getMessages");
				
				// The reply is trimmed so the code compares exactly against "1" to "4".
				String paramStr=SendMaRegisterData.getUserRegisterData(is);
				if(paramStr!=null){
					param=paramStr.trim();
					param0=params[0];
				}else{
					param=null;
				}
				 
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e1) {
				e1.printStackTrace();
			}
				return param;
			}
			@Override
			protected void onPostExecute(String result) {
				if(getActivity()==null) return;//页面已关闭
				// Enabled again whatever the outcome, so the user can retry.
				btn_clear_ok.setEnabled(true);
				btn_clear_ok.setVisibility(View.VISIBLE);
				// Codes "1" to "4" are handled below; a null or any other reply changes nothing
				// beyond the button state.
				if(result!=null){
					if("1".equals(result)){
						Intent it1=new Intent(PlaceholderFragment.this.getActivity(), ChOrderOverPageActivity.class);
						it1.putExtra("param0", param0);
						// Started through the fragment; the activity's onActivityResult checks the
						// returned "overPage" extra to decide whether to close.
						PlaceholderFragment.this.startActivityForResult(it1, S_ORDER_IN_FOR);
					}else if("2".equals(result)){
						ErrorDialog.getDialog(PlaceholderFragment.this.getActivity(),"没有登录！");
					}else if("3".equals(result)){
						ErrorDialog.getDialog(PlaceholderFragment.this.getActivity(),"订单已完成！");
					}else if("4".equals(result)){
						// Opens the settle page without the order id and without waiting for a
						// result.
						Intent it1=new Intent(PlaceholderFragment.this.getActivity(), ChOrderOverPageActivity.class);
						PlaceholderFragment.this.startActivity(it1);
					}
				}
			}
		}
	}
	
	/**
	 * Static so that the click listener and GetMessageForUserTask, both set up in onCreateView,
	 * refer to the same button.
	 */
	private static Button btn_clear_ok=null;
}
