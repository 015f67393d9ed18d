package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentD$2 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$2(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
			ChMainActivity.tvTitle.setText(R.string.wd);
			// The static placeholderFragmentE is replaced on each click, so it always points at
			// the newest instance.
			ChMainActivity.placeholderFragmentE = new ChMainActivity.PlaceholderFragmentE();
			fragment.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, ChMainActivity.placeholderFragmentE)
					.commit();
	}
}
