/*
 * Shows a paged, pull-to-refresh list of the logged-in user's withdrawal records. The activity
 * sets up a custom action-bar title with a back text and adds PlaceholderFragment once. The
 * fragment owns the list and starts a GetDataTask when it is first shown and on every pull. Each
 * task posts page pageNum with the washCode and loginRandomMa saved in the UserInfo preferences
 * and turns the parsed records into row maps off the UI thread. Back on the UI thread it either
 * merges those rows into the adapter's list or, when UserSystemSruts.isChangeMac is set, wipes the
 * stored login and offers a way back to LoginActivity.
 */
package ky.bai.woxi_ch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ky.bai.dataout.UserChongZhiJiLurData;
import ky.bai.entity.UserChongZhiEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

public class UserChongZhiJiLuActivity extends ActionBarActivity {

	private TextView tvTitle = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_chong_zhi_ji_lu);
		// The custom title view fills the whole action bar and is centred; the display options
		// below hide the default home icon and title so that only this view shows.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER);
		View viewTitleBar = getLayoutInflater().inflate(R.layout.top_title_lay, null);
		getSupportActionBar().setCustomView(viewTitleBar, lp);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(android.R.id.title);
		tvTitle.setText(R.string.txjl);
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
		// manager restores the existing one and a second add would stack a duplicate.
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
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PullToRefreshListView user_chong_zhi_order_list = null;
		/**
		 * This is the same list the adapter was built on; later tasks clear it or append to it and
		 * then notify the adapter, so it must not be swapped out once sAdapter exists.
		 */
		private List<Map<String, String>> adapterData = null;
		private SimpleAdapter sAdapter = null;
		private LoadingUtil dalog = null;
		
		/**
		 * This is the zero-based page sent as PageNum; pull-down resets it to 0 and pull-up raises
		 * it by one before a task starts.
		 */
		int pageNum = 0;
		/**
		 * Counts the loads that returned at least one record, so onPostExecute can tell the first
		 * filled load apart from later refreshes of page 0.
		 */
		private int isFirst = 0;
		
		public PlaceholderFragment() {
			
		}

		
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			View rootView = inflater.inflate(
					R.layout.fragment_user_chong_zhi_ji_lu, container, false);
			// The dialog is shown once here and cancelled at the end of each task's onPostExecute.
			dalog = new LoadingUtil(getActivity());
			dalog.show();
			
			user_chong_zhi_order_list = (PullToRefreshListView) rootView.findViewById(R.id.user_chong_zhi_order_list);
			user_chong_zhi_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			// This call replaces the PULL_FROM_START mode set just above, so both pull-down and
			// pull-up are enabled.
			user_chong_zhi_order_list.setMode(PullToRefreshBase.Mode.BOTH);
			user_chong_zhi_order_list.setOnRefreshListener(new OnRefreshListener2<ListView>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					pageNum = 0;
						new GetDataTask().execute();
				}

				@Override
				public void onPullUpToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					// Pull-up asks for the next page, and its rows are appended below the current
					// ones.
					pageNum++;
						new GetDataTask().execute();
				}});
			
			
			new GetDataTask().execute();
			return rootView;
		}
		
		
		/**
		 * Each run fetches one page; mStrings is new for each task instance, so rows from separate
		 * runs only come together in adapterData.
		 */
		class GetDataTask extends AsyncTask<Void, Void, List<Map<String, String>>>{

			List<Map<String, String>> mStrings = new ArrayList<Map<String,String>>();
			@Override
			protected List<Map<String, String>> doInBackground(Void... params) {
				if(getActivity() == null) return null;//页面已关闭
				SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
				String washCode = preferences.getString("washCode",null);
				String loginRandomMa = preferences.getString("loginRandomMa",null);
				InputStream inputStream;
				Log.e("A:","doInBackground");
				// Values are concatenated as they are, so a missing preference becomes the text
				// null in the query.
				MyHttpPostConnection mhpc = new MyHttpPostConnection("?PageNum="+pageNum+
						"&washCode="+washCode+
						"&loginRandomMa="+loginRandomMa+
						"&appName="+SendMaType.APP_NAME+
						"&appUserName="+SendMaType.APP_USER_NAME+
						"&appUserPass="+SendMaType.APP_USER_PASS);
				try {
					Log.e("B:","try");
					inputStream = mhpc.getValueStream("http://www.laundryhub.example/washTiXianRecord");
					if(inputStream != null){
						Log.e("C:","IF");
						try{
							List<UserChongZhiEntity> lt = UserChongZhiJiLurData.getUserChongZhiJiLuData(inputStream);
							// Only a non-empty page increments isFirst and produces rows; a null
							// or empty parse returns the empty mStrings.
							if(!(lt==null || lt.isEmpty())){
								isFirst ++;
								for(UserChongZhiEntity jiaoyi : lt){
									HashMap<String, String> hm = new HashMap<String,String>();
									hm.put("textView1", jiaoyi.getTxTime());
									// The state TXING is labelled as a withdrawal in progress, and
									// every other state is labelled as complete.
									if(jiaoyi.getTxState().equals("TXING")){
										hm.put("textView2","提现中");
									}else{
										hm.put("textView2","提现完成");
									}
									hm.put("textView3", jiaoyi.getTxJinE());
									mStrings.add(hm);
								}
							}
							Log.e("mStrings:", mStrings.toString());
						}catch(Exception e){
							e.printStackTrace();
						}
					}else{
						Log.e("D:","ELSE");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				return mStrings;
			}

			@Override
			protected void onPostExecute(List<Map<String, String>> result) {
				if(getActivity() == null) return;//页面已关闭
				// A set isChangeMac flag takes the place of showing data: the login fields are
				// cleared in the static fields and in preferences, and the dialog's only button
				// opens LoginActivity and finishes this activity.
				if(UserSystemSruts.isChangeMac){
					
					UserSystemSruts.loginRandomMa = null;
					UserSystemSruts.washCode = null;
					
					SharedPreferences preferences = getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();//获取编辑器
					editor.putString("loginRandomMa",null);
					editor.putString("washCode", null);
					editor.putString("washID",null);
					editor.commit();
					new AlertDialog.Builder(getActivity())
					.setTitle("温馨提示")
					.setMessage(R.string.changeMac)
					.setPositiveButton("重新登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									Intent it = new Intent(getActivity(), LoginActivity.class);
									startActivity(it);
									getActivity().finish();
									Toast.makeText(getActivity(), "登录状态失效，请重新登录！",
											Toast.LENGTH_SHORT).show();
								}
							}).show();
				}else{
					// The first task to finish builds the adapter on its own result list, binding
					// the three map keys to the three TextViews of each row.
					if (sAdapter == null) {
						adapterData = result;
						String[] from = { "textView1", "textView2", "textView3" };
						sAdapter =  new SimpleAdapter(getActivity(),
								adapterData, R.layout.fragment_users_chong_zhi_order_item,
								from, new int[]{R.id.textView1,
												R.id.textView2,
												R.id.textView3
					});
					user_chong_zhi_order_list.setAdapter(sAdapter);
				}else{
					// a refresh from the first page after the initial load replaces the list
					if(isFirst != 1 && pageNum == 0 && !result.isEmpty())
						adapterData.clear();
					adapterData.addAll(adapterData.size(), result);
					Log.e("onPostExecute--》else：", result.toString());
				}
				sAdapter.notifyDataSetChanged();
			}
			// This runs in both branches, so the pull indicator and the loading dialog stop even
			// when the login-expired dialog is shown.
			user_chong_zhi_order_list.onRefreshComplete();
			if(dalog != null){
				dalog.cancel();
			}
			super.onPostExecute(result);
		}
		
	}
	}

}
