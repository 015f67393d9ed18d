package ky.bai.woxi_ch;

import android.view.View;

import ky.bai.utils.LoginMessageCheck;

class ChMainActivity$PlaceholderFragmentC$5 implements View.OnClickListener {
    final ChMainActivity.PlaceholderFragmentC fragment;

    ChMainActivity$PlaceholderFragmentC$5(ChMainActivity.PlaceholderFragmentC fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
		   // The two 10001 arguments are passed straight to LoginMessageCheck along with the
		   // target activity.
		   LoginMessageCheck.isLoginError(fragment.getActivity(),
				   ChUpdateOldPassActivity.class,10001,10001);
    }
}
