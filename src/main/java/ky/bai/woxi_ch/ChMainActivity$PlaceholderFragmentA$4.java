package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentA$4 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;
	private final String urlStr;
	private final String descStr;

	ChMainActivity$PlaceholderFragmentA$4(ChMainActivity.PlaceholderFragmentA fragment, final String urlStr,final String descStr) {
		this.fragment = fragment;
		this.urlStr = urlStr;
		this.descStr = descStr;
	}

	public void onClick(View v) {
		// An empty urlStr makes the click do nothing. A null urlStr passes this check and still
		// starts the activity.
		if (!"".equals(urlStr)) {
			Intent intent = new Intent(fragment.getActivity(), Show_1_Activity.class);
			intent.putExtra("urlStr", urlStr);
			intent.putExtra("descStr", descStr);
			fragment.startActivity(intent);
		}
	}
}
