package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentA$GetHomePictures$3 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures;
	private final String urlStr;
	private final String descStr;

	ChMainActivity$PlaceholderFragmentA$GetHomePictures$3(ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures, final String urlStr,
			final String descStr) {
		this.getHomePictures = getHomePictures;
		this.urlStr = urlStr;
		this.descStr = descStr;
	}

	/**
	 * An empty urlStr makes the click do nothing. A null urlStr gets past this check and is passed
	 * on as the extra.
	 */
	public void onClick(View v) {
		if (!"".equals(urlStr)) {
			Intent intent = new Intent(getHomePictures.this$1.getActivity(), Show_1_Activity.class);
			intent.putExtra("urlStr", urlStr);
			intent.putExtra("descStr", descStr);

			getHomePictures.this$1.startActivity(intent);
		}
	}
}
