/*
 * Shows the logged-in user's profile details on one screen. The activity sets up the custom
 * action-bar title with a back text and adds PlaceholderFragment once. The fragment shows a
 * loading dialog and starts GetUserMessageDataTask with its root view. The task posts the
 * washCode, loginRandomMa and washID held in UserSystemSruts' static fields and parses the reply
 * into a UserMessageEntity in the background. It then fills in the name, last-login date, mobile
 * and money, or shows an error dialog when there is no result.
 */
package ky.bai.woxi_ch;

import android.app.Dialog;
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
import android.widget.TextView;

import java.io.IOException;

import ky.bai.dataout.UserMessageData;
import ky.bai.entity.UserMessageEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.ErrorCloseViewDialog;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;

public class UserMessageActivity extends ActionBarActivity {

	private static TextView tvTitle = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_message);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);
		getSupportActionBar().setCustomView(viewTitleBar, lp);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText("我的详情");
		TextView right_tex=(TextView) getSupportActionBar().getCustomView().findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(0xffffffff);
		// The right-hand text works as a back button and closes only this activity.
		right_tex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// The fragment is added only on a fresh start, because after recreation the fragment
		// manager restores the existing one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu with no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Selecting the settings item closes the activity and reports the click as handled.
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
			// The task cancels this dialog in onPostExecute, provided the fragment is still
			// attached to an activity by then.
			Dialog  loadingDialog = new LoadingUtil(getActivity());
			View rootView = inflater.inflate(R.layout.fragment_user_message, container, false);
			loadingDialog.show();
			new GetUserMessageDataTask(rootView,loadingDialog).execute();
			return rootView;
		}
	
		/**
		 * The task keeps the root view and the dialog because it finishes after onCreateView has
		 * returned; the fields are looked up in v only when the task completes.
		 */
		class GetUserMessageDataTask extends AsyncTask<String,Void,UserMessageEntity>{

			private View v = null;
			private Dialog d = null;
			
			public GetUserMessageDataTask(View v,Dialog d) {
				this.v = v;
				this.d = d;
			}
			
			@Override
			protected UserMessageEntity doInBackground(String... arg0) {
				// Credentials are read from static fields rather than from preferences, so a null
				// field is sent as the text null.
				MyHttpPostConnection mhpc = new MyHttpPostConnection("?userTel=" + UserSystemSruts.washCode+
						"&userState="+UserSystemSruts.loginRandomMa+"&userId="+UserSystemSruts.washID);
				UserMessageEntity ume = null;
				// Any failure, whether in the request or in parsing, is logged and leaves ume
				// null, which onPostExecute turns into the error dialog.
				try {
					ume = UserMessageData.getUserMessageData(mhpc.getValueStream("http://www.laundryhub.example/OneUserMess"));
				} catch (IOException e) {
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
				return ume;
			}
			@Override
			protected void onPostExecute(UserMessageEntity result) {
				if(getActivity() == null) return;//页面已关闭
				if(d != null){
					d.cancel();
				}
				
				if(result != null){
					Log.e("result:", result.toString());
					TextView textView1 = (TextView) v.findViewById(R.id.textView1);
					TextView textView3 = (TextView) v.findViewById(R.id.textView3);
					TextView textView5 = (TextView) v.findViewById(R.id.textView5);
					TextView textView7 = (TextView) v.findViewById(R.id.textView7);
					Button button1 = (Button) v.findViewById(R.id.button1);
					Button button2 = (Button) v.findViewById(R.id.button2);
					// A null name leaves the layout's default text in place.
					if(result.getUserName() != null){
						textView1.setText(result.getUserName());
					}
					textView5.setText(result.getUserMobile());
					// A null or empty last-login date shows the user_message_loading string
					// instead.
					if(result.getUserLastLoginDate() != null && !"".equals(result.getUserLastLoginDate())){
						textView3.setText(result.getUserLastLoginDate());
					}else{
						textView3.setText(R.string.user_message_loading);
					}
					textView7.setText(result.getUserMoney());
					button1.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
						}
					});
					button2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
						}
					});
				}else{
					// With no result, an error dialog asks the user to wait and try again.
					ErrorCloseViewDialog.getDialog(getActivity(), "请稍后，再次尝试...");
				}
				super.onPostExecute(result);
			}
			
		}
	
	}

}
