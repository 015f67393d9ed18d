package ky.bai.woxi_ch;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before logging out.
 */
class ChMainActivity$PlaceholderFragmentC$1 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentC fragment;

	ChMainActivity$PlaceholderFragmentC$1(ChMainActivity.PlaceholderFragmentC fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The positive and negative buttons each get their own listener object holding this one,
		// so they can reach the fragment and its activity.
		new AlertDialog.Builder(fragment.getActivity()).setTitle("\u6e29\u99a8\u63d0\u793a")
				.setMessage("\u786e\u8ba4\u9000\u51fa\u5417?")
				.setPositiveButton("\u786e\u8ba4", new ChMainActivity$PlaceholderFragmentC$1$1(this))
				.setNegativeButton("\u53d6\u6d88", new ChMainActivity$PlaceholderFragmentC$1$2(this)).show();
	}
}
