package ky.bai.woxi_ch;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ChMainActivity$PlaceholderFragmentA$13 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$13(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * Shows PlaceholderFragmentD under the gd title. The fragment is added, not replaced, so
	 * repeated clicks stack new instances in the container.
	 */
	public void onClick(View v) {
		// 改变界面标题栏
		ChMainActivity.tvTitle.setText(R.string.gd);
		FragmentManager fragmentManager = fragment.getActivity()
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		ChMainActivity.PlaceholderFragmentD placeholderFragmentD = new ChMainActivity.PlaceholderFragmentD();
		fragmentTransaction.add(R.id.container, placeholderFragmentD).commit();
	}
}
