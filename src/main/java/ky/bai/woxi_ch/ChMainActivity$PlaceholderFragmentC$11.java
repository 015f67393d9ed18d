package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentC$11 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentC fragment;

	ChMainActivity$PlaceholderFragmentC$11(ChMainActivity.PlaceholderFragmentC fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
			ChMainActivity.tvTitle.setText(R.string.gd);
			// Uses add rather than replace, so the new fragment is stacked over the current one in
			// the container.
			fragment.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ChMainActivity.PlaceholderFragmentD())
					.commit();
	}
}
