package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class ChMainActivity$PlaceholderFragmentC$3 implements View.OnClickListener {
	final ChMainActivity.PlaceholderFragmentC fragment;

	ChMainActivity$PlaceholderFragmentC$3(ChMainActivity.PlaceholderFragmentC fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
			String  strLogin=((TextView) v).getText().toString();
			// Opens the login screen only while the view's text equals the ms_dl string; any other
			// text does nothing.
			if(strLogin.equals(fragment.getActivity().getResources().getString(R.string.ms_dl))){
				Intent itLogin = new Intent(fragment.getActivity(),LoginActivity.class);
				// Started from the activity with request code 10000, so the activity's
				// onActivityResult sees the login result.
				fragment.getActivity().startActivityForResult(itLogin,10000);
			}				
	}
}
