package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$3 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task;

	ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$3(ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View arg0) {
			ChMainActivity.tvTitle.setText(R.string.sjzx);
			// Adds a new PlaceholderFragmentC on top of the current content through the outer
			// fragment's activity.
			task.this$1.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ChMainActivity.PlaceholderFragmentC())
					.commit();
	}
}
