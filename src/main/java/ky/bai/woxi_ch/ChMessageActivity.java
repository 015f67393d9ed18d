/*
 * Shows the signed-in merchant's details on a screen with a custom action bar, where the
 * right-hand text closes the activity. The activity only frames the UI. Its fragment shows a
 * loading dialog and starts a background task that posts the stored washCode and loginRandomMa
 * from the "UserInfo" preferences. The task parses the reply into a ChListEntity, and four text
 * views are filled from it on the UI thread. If UserSystemSruts.isChangeMac is set when the task
 * finishes, the stored login fields are cleared and the user is sent back to LoginActivity
 * instead. Two buttons hand off to other screens through LoginMessageCheck.isLoginError.
 */
package ky.bai.woxi_ch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import ky.bai.dataout.ChData;
import ky.bai.entity.ChListEntity;
import ky.bai.system.UserSystemSruts;
import ky.bai.utils.ErrorCloseViewDialog;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.LoginMessageCheck;
import ky.bai.utils.MyHttpPostConnection;
import ky.bai.utils.SendMaType;

public class ChMessageActivity extends ActionBarActivity {

	// 顶部标题
	private TextView tvTitle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch_message);

		// The custom title view fills the action bar and is centred, and the home icon and default
		// title are turned off so only top_title_lay shows.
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
		// The title is looked up inside the inflated custom view, so top_title_lay must contain a
		// TextView with android.R.id.title or the setText below throws.
		tvTitle = (TextView) getSupportActionBar().getCustomView().findViewById(
				android.R.id.title);

		tvTitle.setText("商家信息");
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// 返回按钮函数
		right_tex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChMessageActivity.this.finish();
			}
		});
		//设置背景颜色
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// On recreation the fragment manager restores the fragment itself, and adding it again
		// here would put a second copy into R.id.container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		//设置背景颜色
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu resource is inflated here, and returning true still lets the menu be displayed.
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

		//嫌疑退款记录按钮对象
		private Button button3 = null;
		//提现按钮对象
		private Button button4 = null;
		
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The loading dialog is shown before the layout is inflated and is handed to the task,
			// which cancels it in onPostExecute.
			Dialog loadingUtil = new LoadingUtil(getActivity());
			loadingUtil.show();
			View rootView = inflater.inflate(R.layout.fragment_ch_message,
					container, false);
			
			//获取按钮对象
			button3 = (Button) rootView.findViewById(R.id.button3);
			button4 = (Button) rootView.findViewById(R.id.button4);
			
			//按钮监听
			button3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Both buttons go through LoginMessageCheck.isLoginError with the target
					// activity class instead of starting it directly.
					LoginMessageCheck.isLoginError(getActivity(), Search_Order.class);
				}
			});
			
			//按钮监听
			button4.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					LoginMessageCheck.isLoginError(getActivity(), ChTiXianActivity.class);
				}
			});
			
			GetChMessageDataTask getChMessageDataTask = new GetChMessageDataTask(
					rootView, loadingUtil);
			// Runs without arguments because doInBackground ignores params and reads everything it
			// sends from preferences.
			getChMessageDataTask.execute();
			return rootView;
		}

		/**
		 * Fetches merchant data off the UI thread; v is the fragment's root view used to find the
		 * result fields, and d is the loading dialog to dismiss.
		 */
		class GetChMessageDataTask extends AsyncTask<String, Void, ChListEntity> {

			private View v = null;
			private Dialog d = null;

			public GetChMessageDataTask(View v, Dialog d) {
				super();
				this.v = v;
				this.d = d;
			}

			@Override
			protected ChListEntity doInBackground(String... params) {
				// The fragment may be detached by the time the task runs, and returning null then
				// skips the network call.
				if (getActivity() == null) return null;// 页面已关闭
				SharedPreferences preferences = getActivity()
						.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				// Both values are null when nothing is stored, and Java string concatenation then
				// puts the text "null" into the query.
				String washCode = preferences.getString("washCode", null);
				String loginRandomMa = preferences.getString("loginRandomMa",
						null);
				MyHttpPostConnection mhpc = new MyHttpPostConnection(
						"?washCode=" + washCode + "&loginRandomMa="
								+ loginRandomMa + "&appName="
								+ SendMaType.APP_NAME + "&appUserName="
								+ SendMaType.APP_USER_NAME + "&appUserPass="
								+ SendMaType.APP_USER_PASS);
				ChListEntity ume = null;
				// Any failure in the request or in parsing is only printed, leaving ume null so
				// onPostExecute shows the retry dialog.
				try {
					ume = ChData.getChMessageData(mhpc
							.getValueStream("http://api.sample-service.example/washCenter"));
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return ume;
			}

			@Override
			protected void onPostExecute(ChListEntity result) {
				// When the fragment is detached there is no activity to build dialogs or read
				// preferences from, so nothing is done.
				if (getActivity() == null) return;// 页面已关闭
				if (d != null) {
					d.cancel();
				}
				// 如果Mac有变则弹提示框重新登录
				if (UserSystemSruts.isChangeMac) {
					// The in-memory login fields and the stored loginRandomMa, washCode and washID
					// are all cleared before the user is asked to log in again.
					UserSystemSruts.loginRandomMa = null;
					UserSystemSruts.washCode = null;
					SharedPreferences preferences = getActivity()
							.getSharedPreferences("UserInfo",
									Context.MODE_PRIVATE);
					Editor editor = preferences.edit();
					editor.putString("loginRandomMa", null);
					editor.putString("washCode", null);
					editor.putString("washID", null);
					editor.commit();
					new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
							.setMessage(R.string.changeMac)
							.setPositiveButton("重新登录",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											Intent it = new Intent(
													getActivity(),
													LoginActivity.class);
											// Starting LoginActivity and finishing the host
											// activity replaces this screen, and the toast repeats
											// the changeMac message.
											startActivity(it);
											getActivity().finish();
											Toast.makeText(getActivity(),
													R.string.changeMac,
													Toast.LENGTH_SHORT).show();
										}
									}).show();
				} else {
					// A null result covers a detached fragment, network errors and parse errors
					// alike.
					if (result != null) {
						// 显示商家信息
						SharedPreferences preferences = getActivity()
								.getSharedPreferences("UserInfo",
										Context.MODE_PRIVATE);
						// The washCode shown comes from preferences, not from the response.
						String washCode = preferences.getString("washCode",
								null);
						TextView TextView03 = (TextView) v
								.findViewById(R.id.TextView03);
						TextView TextView06 = (TextView) v
								.findViewById(R.id.TextView06);
						TextView TextView08 = (TextView) v
								.findViewById(R.id.TextView08);
						TextView TextView10 = (TextView) v
								.findViewById(R.id.TextView10);
						TextView03.setText(result.getChName());
						// Appending an empty string turns the getChYuer() value into text, because
						// a bare int passed to setText would be taken as a string resource id.
						TextView06.setText(result.getChYuer() + "");
						TextView08.setText(washCode);
						TextView10.setText(result.getCH_LAST_LOGIN());
					} else {
						ErrorCloseViewDialog.getDialog(getActivity(), "请稍后，再次尝试...");
					}
				}
				super.onPostExecute(result);
			}

		}
	}

}
