package ky.bai.woxi_ch;

import android.view.View;

import ky.bai.utils.LoginMessageCheck;

class ChMainActivity$PlaceholderFragmentC$4 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentC fragment;

    ChMainActivity$PlaceholderFragmentC$4(ChMainActivity.PlaceholderFragmentC fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	 // LoginMessageCheck decides whether to open ChMessageActivity, based on the login state
    	 // it checks.
    	 LoginMessageCheck.isLoginError(fragment.getActivity(), ChMessageActivity.class);
    }

}
