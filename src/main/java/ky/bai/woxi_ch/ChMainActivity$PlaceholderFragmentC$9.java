package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentC$9 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentC fragment;

    ChMainActivity$PlaceholderFragmentC$9(ChMainActivity.PlaceholderFragmentC fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
		ChMainActivity.tvTitle.setText(R.string.wd);
		// The new instance is kept in the static field so other code can reach the fragment now
		// showing.
		ChMainActivity.placeholderFragmentE = new ChMainActivity.PlaceholderFragmentE();
		fragment.getActivity().getSupportFragmentManager().beginTransaction()
		.add(R.id.container, ChMainActivity.placeholderFragmentE)
		.commit();
    }
}
