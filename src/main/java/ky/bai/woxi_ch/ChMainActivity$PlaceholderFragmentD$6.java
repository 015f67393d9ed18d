package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentD$6 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentD fragment;

    ChMainActivity$PlaceholderFragmentD$6(ChMainActivity.PlaceholderFragmentD fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
    	   Intent itFuWuXieYi = new Intent(fragment.getActivity(),
   				FuWuXieYiActivity.class);
   		    // Started from the fragment with no result expected.
   		    fragment.startActivity(itFuWuXieYi);
	}
}
