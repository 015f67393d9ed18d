/*
 * Shows a withdrawal screen. It sets up a custom action bar with a back link and a link to the
 * records screen, then adds a fragment that loads bank and balance details from the server in the
 * background. The fragment keeps its views in static fields of the activity so that both
 * background tasks can reach them. The first task fills the labels and, when the server reports
 * success, reveals the amount field and button. Pressing the button checks the amount and starts a
 * second task that posts the withdrawal and reports the outcome. Both tasks read the login values
 * from the "UserInfo" shared preferences.
 */
package ky.bai.woxi_ch;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import ky.bai.dataout.ChTiXianCaoZuoData;
import ky.bai.dataout.ChtTiXianMessageData;
import ky.bai.entity.ChTiXianEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.HttpPath;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

public class ChTiXianActivity extends ActionBarActivity {


	/**
	 * These static view references are shared by the activity and the fragment's tasks. They are
	 * assigned only in PlaceholderFragment.onCreateView and stay null until then.
	 */
	private static  TextView tvTitle = null;
	private static Button button1 = null;
	private static TextView textView1 = null;
	private static TextView textView2 = null;
	private static TextView textView3 = null;
	private static TextView textView4 = null;
	private static TextView textView5 = null;
	private static TextView textView7 = null;
	static EditText editText1 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_ti_xian);
		
		
		// The custom view fills the whole action bar, and the display options set below hide the
		// default home icon and title so that only this layout shows.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay,null);
		getSupportActionBar().setCustomView(viewTitleBar, lp);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

		// The title view is looked up by the platform id android.R.id.title inside the inflated
		// top_title_lay.
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("提现");
        
        
	
		TextView right_tex = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		right_tex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ChTiXianActivity.this.finish();
			}
		});
        
		// Opening the records screen also finishes this activity, so going back from the records
		// does not return to this form.
		TextView left_tex = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.left_tex);
		left_tex.setText(R.string.txjl);
		left_tex.setTextColor(Color.WHITE);
		left_tex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ChTiXianActivity.this, UserChongZhiJiLuActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		
		

		// Only a fresh start adds the fragment; after recreation the fragment manager restores it,
		// and adding it again would stack a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	/**
	 * No menu is inflated, so the menu stays empty even though true is returned.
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
	 * Builds the form, shows a loading indicator and starts GetTiXianData, whose onPostExecute
	 * dismisses the indicator.
	 */
	@SuppressLint("NewApi")
	public static class PlaceholderFragment extends Fragment {

		private LoadingUtil loading = null;
		private AsyncTask<Void, Void, ChTiXianEntity> asYncTask = null;
		private LinearLayout main_tool_bar = null;
		
		public PlaceholderFragment() {
		
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			// The indicator is shown before the layout is inflated and is cancelled only in
			// GetTiXianData.onPostExecute, after it has checked that the activity still exists.
			loading = new LoadingUtil(getActivity());
			loading.show();
			
			View rootView = inflater.inflate(R.layout.fragment_ch_get_money,
					container, false);
			
			
		main_tool_bar = (LinearLayout) rootView.findViewById(R.id.main_tool_bar);
			
			
			
			button1 = (Button) rootView.findViewById(R.id.button1);
			textView1 = (TextView) rootView.findViewById(R.id.textView1);
			textView2 = (TextView) rootView.findViewById(R.id.textView2);
			textView3 = (TextView) rootView.findViewById(R.id.textView3);
			textView4 = (TextView) rootView.findViewById(R.id.textView4);
			textView5 = (TextView) rootView.findViewById(R.id.textView5);
			textView7 = (TextView) rootView.findViewById(R.id.textView7);
			editText1 = (EditText) rootView.findViewById(R.id.editText1);
			

			
			// The hide calls below still run before the task's result arrives, because
			// onPostExecute is posted to the main thread and cannot run until onCreateView
			// returns. The button and field appear only when the server reports success.
			asYncTask = new GetTiXianData(rootView).execute();
			button1.setVisibility(Button.INVISIBLE);
			editText1.setVisibility(EditText.INVISIBLE);
			
			return rootView;
		}

		/**
		 * Sends the withdrawal request with the amount typed in editText1. The reply is turned
		 * into a status string by ChTiXianCaoZuoData.
		 */
		class GetTiXianCaoZuoData extends AsyncTask<Void, Void , String>{

			@Override
			protected String doInBackground(Void... arg0) {
				if(getActivity()==null) return null;//页面已关闭
			SharedPreferences preferences=getActivity().getSharedPreferences("UserInfo",Activity.MODE_PRIVATE);  
			
		 	// Missing preference values become empty strings here, while GetTiXianData passes null
		 	// as the default, which string concatenation turns into the text "null".
		 	String washCode = preferences.getString("washCode", "");
		 	String loginRandomMa = preferences.getString("loginRandomMa","");
		 	
		 	String result=null;
			// The query string is built by plain concatenation. The amount is sent as a formatted
			// float, so typing "50" sends "ApplyMoney=50.0".
			MyHttpPostConnection connection = new MyHttpPostConnection(
					"?washCode="+washCode+
					"&loginRandomMa="+loginRandomMa+
					"&ApplyMoney="+Float.parseFloat(editText1.getText().toString())+
					"&appName="+SendMaType.APP_NAME+
					"&appUserName="+SendMaType.APP_USER_NAME+
					"&appUserPass="+SendMaType.APP_USER_PASS);
			// Any exception leaves result null, which onPostExecute reports as a lost connection.
			try {
				result = ChTiXianCaoZuoData
						.getChTiXianCaoZuoData(connection
								.getValueStream(HttpPath.CH_TIXIANCAOZUO));
			
					
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
			}
			
			@Override
			protected void onPostExecute(String result) {
				// The server answers "1" for success, "0" for failure and "2" for a bad login
				// state. A null result, from a caught exception, says the server was not reached;
				// any other value shows nothing.
				if(getActivity()==null) return;//页面已关闭
				if(result==null){
					ErrorDialog.getDialog(getActivity(),"与服务器断开连接！");
				}else if("2".equals(result)){
					ErrorDialog.getDialog(getActivity(),"登录状态异常...");
				}else if("0".equals(result)){
					ErrorDialog.getDialog(getActivity(),"提现操作失败...");
				}else if("1".equals(result)){
					// On success the form is hidden again, so this screen offers no button for
					// another submission, and the records screen is opened on top.
					button1.setVisibility(Button.INVISIBLE);
					editText1.setVisibility(EditText.INVISIBLE);
					textView7.setText("距离下次提现还有7天！");
					Toast.makeText(getActivity(), "提现成功...", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getActivity(), UserChongZhiJiLuActivity.class);
					startActivity(intent);
				}
				
				super.onPostExecute(result);
			}
			
		}

		/**
		 * Loads the account details and balance that fill the form. It is started once from
		 * onCreateView.
		 */
		class GetTiXianData extends AsyncTask<Void, Void, ChTiXianEntity> {

			private View v = null;
			public GetTiXianData(View v){
				this.v = v;
			}


			@Override
			protected ChTiXianEntity doInBackground(Void... arg0) {
				
				ChTiXianEntity chTiXian = null;
				if(getActivity()==null) return null;//页面已关闭
			 	SharedPreferences preferences=getActivity().getSharedPreferences("UserInfo",Activity.MODE_PRIVATE);  
			 	
			 	// With no saved login, these null values are concatenated into the query as the
			 	// text "null".
			 	String washCode = preferences.getString("washCode",null);
			 	String loginRandomMa = preferences.getString("loginRandomMa",null);
			 	
				MyHttpPostConnection connection = new MyHttpPostConnection(
						"?washCode="+washCode+
						"&loginRandomMa="+loginRandomMa+
						"&appName="+SendMaType.APP_NAME+
						"&appUserName="+SendMaType.APP_USER_NAME+
						"&appUserPass="+SendMaType.APP_USER_PASS);
					try {
						chTiXian = ChtTiXianMessageData
								.getChTiXianMessageData(connection
										.getValueStream(HttpPath.CH_TIXIANMESSGE));
					
							
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Logs the entity's string form, or "null" when the load failed.
					Log.e("chTiXian:",String.valueOf(chTiXian));
				return chTiXian;
			}

			@Override
			protected void onPostExecute(final ChTiXianEntity param) {
				if(getActivity()==null) return;//页面已关闭
				// The indicator is cancelled before either branch, so it never stays over the
				// error dialog or the re-login prompt.
				if(loading.isShowing()){
					loading.cancel();
				}
				// logged in on another device: clear the saved login and ask for a new one
				if(UserSystemSruts.isChangeMac){	
					// Both the static copies in UserSystemSruts and the saved preferences are
					// cleared. Passing null to putString removes the key, so later reads get their
					// default values.
					UserSystemSruts.loginRandomMa=null;
					UserSystemSruts.washCode=null;
					
					SharedPreferences preferences=PlaceholderFragment.this.getActivity().getSharedPreferences("UserInfo",Activity.MODE_PRIVATE);  
					Editor editor=preferences.edit();
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					editor.commit();
					
					
					new AlertDialog.Builder(getActivity())
					.setTitle("温馨提示")
					.setMessage(R.string.changeMac)
					.setPositiveButton("重新登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// The dialog has only this button. It opens LoginActivity,
									// finishes the host activity and repeats the message as a
									// toast.
									Intent it = new Intent(getActivity(), LoginActivity.class);
									startActivity(it);
									getActivity().finish();
									Toast.makeText(getActivity(), R.string.changeMac, Toast.LENGTH_SHORT)
									.show();
								}
							}).show();
				
				}else{
				
				// With no data, the views keep their layout defaults, the controls stay hidden and
				// the user is told the server was not reached.
				if(param == null){
					ErrorDialog.getDialog(getActivity(),"与服务器断开连接！");
				}else{
					
				// The amount field is pre-filled with stayMoney, so an unchanged form asks to
				// withdraw the whole available amount.
				editText1.setText(param.getStayMoney());
				
				textView1.setText(param.getBankName());
				textView2.setText(param.getBankOwner());
				textView3.setText(param.getBankNum());
				textView4.setText(param.getWashCode());			
				textView5.setText(param.getStayMoney());
				textView7.setText(param.getAbleTake());
				

				// The controls are revealed only when the server marks the load as "success".
				// Otherwise the labels show the data but the amount field and button stay hidden.
				if(param.getIsSuccess().equals("success")){
					button1.setVisibility(Button.VISIBLE);
					editText1.setVisibility(EditText.VISIBLE);
					button1.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
						// An empty field is caught by the length test before any parsing is
						// attempted.
						if((editText1.getText().toString().length()==0)
									||(editText1.getText().toString()==null)){
								Toast.makeText(getActivity(), "请输入您的提款金额！", Toast.LENGTH_SHORT).show();
							}else{
						    // The amount typed must not exceed the stayMoney reported by the
						    // server. For example, with 120.5 available, 120.5 is sent and 121 is
						    // refused with a toast. Text that is not a number, such as a lone
						    // decimal point, asks for the amount again.
						    try{
							    if(Float.parseFloat(param.getStayMoney())>=Float.parseFloat(editText1.getText().toString())){
									 new GetTiXianCaoZuoData().execute();
								}else{
									Toast.makeText(getActivity(), "您输入的金额过大！", Toast.LENGTH_SHORT).show();
								}
						    }catch(NumberFormatException e){
								Toast.makeText(getActivity(), "请输入您的提款金额！", Toast.LENGTH_SHORT).show();
						    }
						}
					  }
					});	
					
				}	
			}	
		   }
	      }
		}
	}



}
