/*
 * Shows one order's details: the activity sets up a custom action bar with a title and a back
 * text, and on first creation adds a fragment. The fragment reads the "orderId" extra from the
 * activity's intent, shows a loading indicator and runs GetOrderData. That task posts the saved
 * washCode and loginRandomMa from the "UserInfo" preferences along with the ID and parses the
 * reply. onPostExecute dismisses the indicator and, when an order came back, fills the text views
 * and maps the order state to its display label.
 */
package ky.bai.woxi_ch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.LayoutParams;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;

import ky.bai.dataout.UserOrderData;
import ky.bai.entity.PMainOrderEntity;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.OrderListStateData;
import ky.bai.utils.MyHttpPostConnection;

/**
 * 
 * @描述：用以显示订单显示
 */
public class POrderInfoActivity extends ActionBarActivity {
    private static TextView tvTitle=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_porder_info);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, Gravity.CENTER); 
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);  
		getSupportActionBar().setCustomView(viewTitleBar, lp);		
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle = (TextView)getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("订单详情");	
		TextView right_tex=(TextView)getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		right_tex.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				POrderInfoActivity.this.finish();
			}
		});
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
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
		if(item.getItemId() == R.id.action_settings){
			return true;
		}	
		return super.onOptionsItemSelected(item);
	}


	public static class PlaceholderFragment extends Fragment {
		LoadingUtil dalog=null;
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_porder_info, container,
					false);
			// Null when the extra is missing; String.valueOf then sends the text "null" as
			// orderId.
			String ddh=getActivity().getIntent().getStringExtra("orderId");

			dalog=new LoadingUtil(getActivity());
			dalog.show();
			// The root view is handed to the task because onPostExecute fills its text views after
			// onCreateView has already returned.
			new GetOrderData(rootView,ddh).execute();
			return rootView;
		}
		
		public class GetOrderData extends AsyncTask<Void, Void, PMainOrderEntity>{
			private View view=null;
			private String orderId=null;
			public GetOrderData(View view,String orderId){
				this.view=view;
				this.orderId=orderId;
			}
			@Override
			protected PMainOrderEntity doInBackground(Void... params) {
				PMainOrderEntity pmoe=null;
				// These keys are written by LoginActivity after a successful login; before any
				// login both are null and go out as the text "null".
				SharedPreferences preferences=getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				String washCode=preferences.getString("washCode", null);
		    	String loginRandomMa=preferences.getString("loginRandomMa", null);	
				try {
					MyHttpPostConnection connection=new MyHttpPostConnection("?userTel="+URLEncoder.encode(String.valueOf(washCode), "UTF-8")
							+"&userState="+URLEncoder.encode(String.valueOf(loginRandomMa), "UTF-8")
							+"&orderId="+URLEncoder.encode(String.valueOf(orderId), "UTF-8"));
					// Only the first parsed order is used; an empty list makes get(0) throw, which
					// the catch below absorbs, leaving pmoe null.
					pmoe=UserOrderData.getUserOrderData(connection.getValueStream("http://www.laundry-service.example/OrderMessByOrderId")).get(0);
				} catch (IOException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				return pmoe;
			}

			@Override
			protected void onPostExecute(PMainOrderEntity pe) {
				// The indicator is dismissed before the null check so it also closes when loading
				// failed.
				if(dalog.isShowing()){
					dalog.cancel();
				}
				if(pe!=null){
					((TextView)view.findViewById(R.id.textView5)).setText(pe.getCarMobile());//电话号
					((TextView)view.findViewById(R.id.textView6)).setText(pe.getOrderSerialNum());//积分流水号
					((TextView)view.findViewById(R.id.textView3)).setText(pe.getOverTime());//订单完成时间
					((TextView)view.findViewById(R.id.textView8)).setText(pe.getOrderPay());//总计
					TextView textView10=(TextView)view.findViewById(R.id.textView10);//订单状态
					// The raw state is compared with three constants in turn; any other value
					// leaves textView10 with its layout text.
					if(OrderListStateData.STATE_OFF.equals(pe.getOrderState())){
						textView10.setText(OrderListStateData.STATE_OFF_SHOW);
					}else if(OrderListStateData.STATE_OK.equals(pe.getOrderState())){
						textView10.setText(OrderListStateData.STATE_OK_SHOW);
					}else if(OrderListStateData.STATE_CANCEL.equals(pe.getOrderState())){
						textView10.setText(OrderListStateData.STATE_CANCEL_SHOW);
					}
				}
			}				
	}
}
}
