package ky.bai.woxi_ch;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ChMainActivity$PlaceholderFragmentA$10 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$10(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * Shows PlaceholderFragmentC under the sjzx title. The fragment is added, not replaced, so
	 * each click stacks another one in the container.
	 */
	public void onClick(View v) {
		// 改变界面标题栏
		ChMainActivity.tvTitle.setText(R.string.sjzx);
		FragmentManager fragmentManager = fragment.getActivity()
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		ChMainActivity.PlaceholderFragmentC placeholderFragmentC = new ChMainActivity.PlaceholderFragmentC();
		fragmentTransaction.add(R.id.container, placeholderFragmentC).commit();
	}
}
