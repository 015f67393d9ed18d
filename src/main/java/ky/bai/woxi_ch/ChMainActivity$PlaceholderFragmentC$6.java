package ky.bai.woxi_ch;

import android.view.View;

import ky.bai.utils.LoginMessageCheck;

class ChMainActivity$PlaceholderFragmentC$6 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentC fragment;

    ChMainActivity$PlaceholderFragmentC$6(ChMainActivity.PlaceholderFragmentC fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	// Opening ChOrderListBActivity goes through LoginMessageCheck, which decides based on the
    	// login state.
    	LoginMessageCheck.isLoginError(fragment.getActivity(), ChOrderListBActivity.class);
    }
}
