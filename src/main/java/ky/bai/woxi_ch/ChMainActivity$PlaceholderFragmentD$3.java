package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentD$3 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$3(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
			ChMainActivity.tvTitle.setText(R.string.sjzx);
			// A new PlaceholderFragmentC is added on each click, so one is created per click
			// rather than reused.
			fragment.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ChMainActivity.PlaceholderFragmentC())
					.commit();
	}
}
