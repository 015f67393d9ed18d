package ky.bai.woxi_ch;

import android.view.View;

import ky.bai.utils.LoginMessageCheck;

/**
 * Click handler that goes to Search_Order. The login check is left to LoginMessageCheck.
 */
class ChMainActivity$PlaceholderFragmentA$11 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$11(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		LoginMessageCheck.isLoginError(fragment.getActivity(), Search_Order.class);//跳转前进行判断是否需要登录用户名和密码
	}
}
