/*
 * Checks whether the server offers a newer build of the app. The activity sets up the custom title
 * bar with a fixed title and a back text that finishes it. It adds the fragment only on first
 * creation. The fragment shows a loading dialog and runs GetVersionTask, which fetches and parses
 * the version reply off the main thread. Back on the main thread it compares the reply's first
 * element with the installed versionCode. It then reports failure, shows the new version name with
 * a download button, or says the app is current.
 */
package ky.bai.woxi_ch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.TextView;

import ky.bai.dataout.SoftUpdateData;
import ky.bai.utils.ErrorDialog;
import ky.bai.utils.HttpPath;
import ky.bai.utils.LoadingUtil;
import ky.bai.utils.MyHttpPostConnection;

/**
 * 检查更新
 */
public class SoftUpdateActivity extends ActionBarActivity {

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

		tvTitle.setText(R.string.jcgx);
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// 返回按钮函数
		right_tex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoftUpdateActivity.this.finish();
			}
		});
		//设置背景颜色
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// Only on first creation; after a configuration change the restored fragment is reused,
		// and a second one would run a second version check.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		private TextView textView1 = null;//版本信息
		private Button button1 = null;//下载新版本
		/**
		 * Shown in onCreateView and closed at the start of onPostExecute, whatever the check's
		 * outcome.
		 */
		private LoadingUtil loading = null;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_soft_update,
					container, false);
			textView1 = (TextView) rootView.findViewById(R.id.textView1);
			button1 = (Button) rootView.findViewById(R.id.button1);
			// INVISIBLE rather than GONE keeps the button's space in the layout while it waits for
			// onPostExecute to find a higher version.
			button1.setVisibility(View.INVISIBLE);
			button1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hands HttpPath.USER_APK to whichever app handles ACTION_VIEW for that URI;
					// the app itself does no downloading.
					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpPath.USER_APK));
					startActivity(it);
				}
			});
			loading = new LoadingUtil(getActivity());
			// The dialog goes up before the task starts, so onPostExecute, which runs later on the
			// main thread, finds it showing when it cancels it.
			loading.show();
			new GetVersionTask().execute();
			return rootView;
		}

		/**
		 * 读取服务器上的最新版本
		 */
		class GetVersionTask extends AsyncTask<Void, Void, String[]> {
			@Override
			protected String[] doInBackground(Void... params) {
				// The result array holds the server's version code as a decimal string at index 0
				// and the display name at index 1, as onPostExecute reads them; null stands for a
				// failed fetch or parse.
				String[] version = null;
				// Any exception from the request or the parser is printed and leaves version null,
				// which onPostExecute reports as a failed check.
				try {
					version = SoftUpdateData.getSoftUpdateData(new MyHttpPostConnection(null)
							.getValueStream(HttpPath.USER_UPDATE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return version;
			}

			@Override
			protected void onPostExecute(String[] version) {
				// Closing the dialog first guarantees it disappears on every branch below,
				// including the failure dialog.
				loading.cancel();
				int versionCode;
				// If the package lookup fails, versionCode falls back to 0, so any positive server
				// code counts as newer.
				try {
					versionCode = getActivity().getPackageManager().getPackageInfo(
							getActivity().getPackageName(), 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					versionCode = 0;
				}
				// With server code "3": an installed versionCode of 2 gives 3 > 2, so the name and
				// button appear. An installed 3 is not lower, so the up-to-date text is shown and
				// the button stays hidden.
				if (version == null || version[0] == null) {
					ErrorDialog.getDialog(getActivity(), "检查更新失败，请稍后再试！");
				} else if (Integer.parseInt(version[0]) > versionCode) {
					textView1.setText("发现新版本：" + version[1]);
					button1.setVisibility(View.VISIBLE);
				} else {
					textView1.setText(R.string.new_version);
				}
			}
		}
	}

}
