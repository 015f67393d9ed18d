package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentC$10 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentC fragment;

	ChMainActivity$PlaceholderFragmentC$10(ChMainActivity.PlaceholderFragmentC fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
			// Only the title changes here; no fragment is added, as this handler belongs to the
			// fragment already showing.
			ChMainActivity.tvTitle.setText(R.string.sjzx);
	}
}
