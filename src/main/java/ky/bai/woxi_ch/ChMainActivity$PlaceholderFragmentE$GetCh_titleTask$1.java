package ky.bai.woxi_ch;

import android.view.View;

class ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$1 implements View.OnClickListener {
		final ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task;

		ChMainActivity$PlaceholderFragmentE$GetCh_titleTask$1(ChMainActivity.PlaceholderFragmentE.GetCh_titleTask task) {
			this.task = task;
		}

		 @Override
		 public void onClick(View arg0) {
				ChMainActivity.tvTitle.setText(R.string.sy);
				// this$1 is the outer PlaceholderFragmentE, which supplies the activity for the
				// transaction.
				task.this$1.getActivity().getSupportFragmentManager().beginTransaction()
						.add(R.id.container, new ChMainActivity.PlaceholderFragmentA())
						.commit();
		 }
}
