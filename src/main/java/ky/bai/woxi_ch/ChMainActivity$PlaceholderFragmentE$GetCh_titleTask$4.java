package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$4 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task;

	ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$4(ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View arg0) {
			// The string is resolved through the activity's resources, which gives the same text
			// as passing R.string.gd directly.
			ChMainActivity.tvTitle.setText(task.this$1.getActivity().getResources().getString(R.string.gd));
			task.this$1.getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ChMainActivity.PlaceholderFragmentD())
					.commit();
	}
}
