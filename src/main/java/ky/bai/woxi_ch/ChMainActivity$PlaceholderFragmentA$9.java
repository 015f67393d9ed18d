package ky.bai.woxi_ch;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class ChMainActivity$PlaceholderFragmentA$9 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$9(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		// 改变界面标题栏
		ChMainActivity.tvTitle.setText(R.string.wd);
		// A new PlaceholderFragmentE is stored in the static field before the add, so code that
		// reads that field gets the newest instance.
		ChMainActivity.placeholderFragmentE = new ChMainActivity.PlaceholderFragmentE();
		FragmentManager fragmentManager = fragment.getActivity()
				.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(R.id.container, ChMainActivity.placeholderFragmentE);
		ft.commit();
	}
}
