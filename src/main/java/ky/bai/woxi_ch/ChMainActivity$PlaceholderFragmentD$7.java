package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentD$7 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$7(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
    	   Intent itGuanYuWoXi = new Intent(fragment.getActivity(),
   				AboutWoXiActivity.class);
    	    // Started from the fragment with no result expected.
    	    fragment.startActivity(itGuanYuWoXi);
	}
}
