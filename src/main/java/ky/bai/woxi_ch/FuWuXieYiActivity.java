/*
 * Shows a full-page text screen under a custom title bar, with a back label on the right that
 * finishes it. The title and body come from two overridable hooks, pageTitle() and pageText().
 * onCreate uses the first for the bar, and the hosted fragment calls the second through its
 * activity, so a subclass such as AboutWoXiActivity changes both by overriding them. The fragment
 * casts its activity to this class, so it works only inside this activity or a subclass.
 */
package ky.bai.woxi_ch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

/**
 * 服务协议
 */
public class FuWuXieYiActivity extends ActionBarActivity {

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

		tvTitle.setText(pageTitle());
		TextView right_tex = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.right_tex);
		right_tex.setText(R.string.back_a);
		right_tex.setTextColor(Color.WHITE);
		// 返回按钮函数
		right_tex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		//设置背景颜色
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar1));
		// Adds the fragment only on a fresh start, because a recreated activity already has its
		// restored fragment.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	//页面标题
	protected int pageTitle() {
		// Default title for the agreement page; subclasses return their own string resource.
		return R.string.fwxy;
	}

	//页面文字
	protected String pageText() {
		// Called when the fragment builds its view, which happens after onCreate has set up the
		// title bar.
		return getResources().getString(R.string.fwxy_text);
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
			View rootView = inflater.inflate(R.layout.fragment_text_page,
					container, false);
			TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
			// The cast ties the fragment to this activity type, and dynamic dispatch picks a
			// subclass's pageText when one overrides it.
			textView1.setText(((FuWuXieYiActivity) getActivity()).pageText());
			return rootView;
		}
	}

}
