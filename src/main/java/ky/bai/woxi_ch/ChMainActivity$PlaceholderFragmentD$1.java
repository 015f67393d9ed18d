package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentD$1 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$1(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View arg0) {
			// Sets the title before the transaction, which only takes effect after commit, so the
			// title changes first.
			ChMainActivity.tvTitle.setText(R.string.sy);
			fragment.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ChMainActivity.PlaceholderFragmentA())
					.commit();
	}
}
