package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentD$5 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$5(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
    	   Intent itJcGengXin = new Intent(fragment.getActivity(),
   				SoftUpdateActivity.class);
   		// Started from the fragment without a request code, so no result comes back.
   		fragment.startActivity(itJcGengXin);
	}
}
