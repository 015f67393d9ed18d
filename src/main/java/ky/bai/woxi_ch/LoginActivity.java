/*
 * Shows the login screen: the activity builds a custom action bar with a title and a back text
 * that finishes it, and on first creation adds a fragment holding the code and password fields.
 * Pressing the login button packs both fields into a LoginEntity and runs LoginData, which checks
 * them and posts them with fixed app credentials, and the parser records the outcome in
 * UserSystemSruts. On success the session value, code and ID are saved to the "UserInfo"
 * preferences. The activity then either starts ChMainActivity or returns RESULT_OK to its caller,
 * depending on startMain or to_Old_Pass.
 */
package ky.bai.woxi_ch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.LayoutParams;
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
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;

import ky.bai.dataout.ChLoginData;
import ky.bai.entity.LoginEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

public class LoginActivity extends ActionBarActivity {
	/**
	 * Sent as the "request_code" extra when the forgot-password text opens
	 * UserUpdatePasswordActivity.
	 */
	public static final int LOGIN_ACTIVITY_RESULT_CODE = 20000;
	private static TextView tvTitle=null;
	private static Intent itAll=null;
	/**
	 * Public and static so it can be set from outside this class; when it equals
	 * ChMainActivity.USERMAINACTIVITY_REQUEST_OLD_PASS_REPETE a successful login opens
	 * ChMainActivity, and it is reset to -1 right after.
	 */
	public static int to_Old_Pass=-1;
	/**
	 * Copied from the launching intent's "startMain" extra in onCreate, -1 when the extra is
	 * absent; static so the nested fragment's task can read it.
	 */
	private static int startMain=-1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, Gravity.CENTER); 
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);  
		getSupportActionBar().setCustomView(viewTitleBar, lp);		
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle = (TextView)getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("登录");
		TextView right_tex=(TextView)getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		right_tex.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The fragment is added only without saved state because after recreation the fragment
		// manager restores the existing one, and adding again would stack a second form.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));	
		itAll=getIntent();		
		startMain=itAll.getIntExtra("startMain", -1);	
		Log.e("startMain:",startMain+"[SHOW]");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// onCreateOptionsMenu inflates no menu, so this branch only consumes the settings ID if
		// one arrives.
		if(item.getItemId() == R.id.action_settings){
			return true;
		}	
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Holds the login form; its fields are instance members so the inner LoginData task can read
	 * the entity and clear the inputs once the request ends.
	 */
	public static class PlaceholderFragment extends Fragment {
		private Button button2=null;	
		EditText editText1=null;
		EditText editText2=null;
		LoginEntity loginEntity=null;
		LoadingUtil loading=null;
		private TextView textView1=null;
		private TextView textView2=null;
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_login, container,
					false);
			button2=(Button)rootView.findViewById(R.id.button2);	
			editText1=(EditText)rootView.findViewById(R.id.editText1);
			editText2=(EditText)rootView.findViewById(R.id.editText2);
			textView1=(TextView)rootView.findViewById(R.id.textView1);
			textView2=(TextView)rootView.findViewById(R.id.textView2);		
			loading=new LoadingUtil(getActivity());		
			button2.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View arg0) {
					// A new entity is built on each press so the task sees the values typed at
					// that moment; onPostExecute later reads the code back from this same field.
					loginEntity=new LoginEntity();
					loginEntity.setPassword(editText2.getText().toString());
					loginEntity.setWashCode(editText1.getText().toString());
					// The loading indicator is shown before the task starts, and every branch of
					// onPostExecute cancels it.
					loading.show();
					new LoginData().execute(loginEntity);			
				}
			});	
			textView2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent it=new Intent(getActivity(),UserUpdatePasswordActivity.class);
					it.putExtra("request_code", LOGIN_ACTIVITY_RESULT_CODE);
					startActivity(it);				
				}
			});		
			textView1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent it=new Intent(getActivity(),RegisterActivity.class);
					startActivity(it);
				}
			});

			return rootView;
		}
	
		
	class LoginData extends AsyncTask<LoginEntity, Void, String>{
		/**
		 * 0 means the request was attempted, 1 an empty password, 2 an empty code; onPostExecute
		 * switches on this value.
		 */
		private int toShowMessage=0;
		@Override
		protected String doInBackground(LoginEntity... params) {
			LoginEntity entity=params[0];
			String res = null;
			// The code is checked before the password, so with both fields empty the value is 2
			// and the empty-code message appears.
			if(entity.getWashCode()==null||"".equals(entity.getWashCode())){
				toShowMessage=2;
				return res;
			}else if (entity.getPassword()==null||"".equals(entity.getPassword())) {
				toShowMessage=1;
				return res;
			}else {
				try {
					// Each value is URL-encoded as UTF-8, so a password such as a&b is sent as
					// a%26b and cannot split into an extra parameter.
					String connData="?washCode="+URLEncoder.encode(entity.getWashCode(), "UTF-8")
							+"&washPass="+URLEncoder.encode(entity.getPassword(), "UTF-8")
							+"&appName="+URLEncoder.encode(String.valueOf(SendMaType.APP_NAME), "UTF-8")
							+"&appUserName="+URLEncoder.encode(String.valueOf(SendMaType.APP_USER_NAME), "UTF-8")
							+"&appUserPass="+URLEncoder.encode(String.valueOf(SendMaType.APP_USER_PASS), "UTF-8");
					MyHttpPostConnection postConnection=new MyHttpPostConnection(connData);
					// The login result is stored in UserSystemSruts by the parser
					ChLoginData.getUserLoginData(postConnection.getValueStream("http://www.laundry-service.example/washLogin"));
				} catch (IOException e) {
					// Failures are only printed; toShowMessage stays 0, so onPostExecute goes to
					// the success check and, if loginRandomMa is empty, shows the login error
					// dialog.
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				// res is never assigned, so the task's result is always null; the outcome travels
				// through toShowMessage and UserSystemSruts instead.
				return res;
			}
		}		
		@Override
		protected void onPostExecute(String result) {			
			switch (toShowMessage) {		
			case 0:					
				// A non-empty loginRandomMa counts as success; the order screen later sends this
				// same value as userState.
				if((UserSystemSruts.loginRandomMa!=null)&&!"".equals(UserSystemSruts.loginRandomMa)){
					UserSystemSruts.washCode=loginEntity.getWashCode();
					UserSystemSruts.isChangeMac=false;
					// Saving to "UserInfo" lets POrderInfoActivity read washCode and loginRandomMa
					// later; commit writes synchronously on the UI thread.
					SharedPreferences preferences=getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor=preferences.edit();
					editor.putString("loginRandomMa", UserSystemSruts.loginRandomMa);
					editor.putString("washCode", UserSystemSruts.washCode);
					editor.putString("washID", UserSystemSruts.washID);
					editor.commit();
					loading.cancel();				
					Log.e("---startMain---","-------:"+startMain);
					// Either marker leads to a fresh ChMainActivity with this screen finished;
					// otherwise the caller receives RESULT_OK with the code under "UserPhone".
					if(startMain==ChMainActivity.USERMAINACTIVITY_REQUEST_OLD_PASS_REPETE||to_Old_Pass==ChMainActivity.USERMAINACTIVITY_REQUEST_OLD_PASS_REPETE){
						to_Old_Pass=-1;
						Log.e("---startMain---","-------:"+startMain);
						Intent intent_main=new Intent(getActivity(),ChMainActivity.class);	
						intent_main.putExtra("UserPhone", UserSystemSruts.washCode);
						getActivity().startActivity(intent_main);	
						getActivity().finish();	
					}else {
						Log.e("------","-------");
						Intent intent=new Intent();
						intent.putExtra("UserPhone", UserSystemSruts.washCode);
						getActivity().setResult(RESULT_OK, intent);				
						getActivity().finish();
					}		
				}else {
					ErrorDialog.getDialog(getActivity(), getActivity().getResources().getString(R.string.login_mess_error));
					// Only the password is cleared on a rejected login, so the typed code stays
					// for a retry.
					editText2.setText(null);	
					loading.cancel();
				}
				loading.cancel();
				break;
			// 密码为空			
			case 1:
				// Both fields are cleared here even though only the password was empty.
				editText1.setText(null);
				editText2.setText(null);	
				ErrorDialog.getDialog(getActivity(), getActivity().getResources().getString(R.string.login_pass_null));
				button2.setEnabled(true);
				loading.cancel();
				break;		
			// 电话为空
			case 2:
				editText1.setText(null);
				editText2.setText(null);
				ErrorDialog.getDialog(getActivity(), getActivity().getResources().getString(R.string.login_name_null));
				button2.setEnabled(true);
				loading.cancel();
				break;
			default:break;
			}
		}	
		}
	}	
}
