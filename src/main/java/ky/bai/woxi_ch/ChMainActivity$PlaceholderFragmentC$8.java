package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentC$8 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentC fragment;

    ChMainActivity$PlaceholderFragmentC$8(ChMainActivity.PlaceholderFragmentC fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
		ChMainActivity.tvTitle.setText(R.string.sy);
		// Adds a fresh PlaceholderFragmentA on every click; earlier fragments stay in the
		// container underneath.
		fragment.getActivity().getSupportFragmentManager().beginTransaction()
		.add(R.id.container, new ChMainActivity.PlaceholderFragmentA())
		.commit();
    }
}
