package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;

class ChMainActivity$PlaceholderFragmentA$7 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$7(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * What happens depends on textView6's text. 登录 opens LoginActivity for a result with request
	 * code 10000. The hyn string opens ChMessageActivity. Any other text does nothing.
	 */
	public void onClick(View v) {
		if (ChMainActivity.textView6.getText().toString().equals("登录")) {
			Intent itLogin = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.getActivity().startActivityForResult(itLogin, 10000);
		}
		if (ChMainActivity.textView6.getText().toString()
				.equals(fragment.getActivity().getResources().getString(R.string.hyn))) {
			Intent intent = new Intent(fragment.getActivity(),
					ChMessageActivity.class);
			fragment.getActivity().startActivity(intent);
		}

	}
}
