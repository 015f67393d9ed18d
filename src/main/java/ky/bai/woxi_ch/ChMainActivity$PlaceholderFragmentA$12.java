package ky.bai.woxi_ch;

import android.view.View;

import ky.bai.utils.LoginMessageCheck;

//提现(用于验证是否已经登陆的判断和跳转)

class ChMainActivity$PlaceholderFragmentA$12 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$12(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * Same login-checked jump as the search handler, but the target here is ChTiXianActivity.
	 */
	public void onClick(View v) {
		LoginMessageCheck.isLoginError(fragment.getActivity(), ChTiXianActivity.class);//判断是否登录用户配置选择跳转到什么界面
	}
}
