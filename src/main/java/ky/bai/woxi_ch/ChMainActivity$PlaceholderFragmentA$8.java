package ky.bai.woxi_ch;

import android.view.View;

//首页
class ChMainActivity$PlaceholderFragmentA$8 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$8(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only changes the title to sy. No fragment is swapped in here.
	 */
	public void onClick(View v) {
		// 改变界面标题栏
		ChMainActivity.tvTitle.setText(R.string.sy);
	}
}
