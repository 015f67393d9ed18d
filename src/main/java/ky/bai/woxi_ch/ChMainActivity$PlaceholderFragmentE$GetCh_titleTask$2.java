package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$2 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task;

	ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$2(ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View arg0) {
			// Only the title changes; this fragment is already the one showing.
			ChMainActivity.tvTitle.setText(R.string.wd);
	}
}
