package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentD$4 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$4(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		// Only the title changes, because this fragment is already the one shown.
		ChMainActivity.tvTitle.setText(R.string.gd);
	}
}
