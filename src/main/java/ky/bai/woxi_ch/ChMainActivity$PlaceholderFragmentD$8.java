package ky.bai.woxi_ch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ChMainActivity$PlaceholderFragmentD$8 implements View.OnClickListener {
final ChMainActivity.PlaceholderFragmentD fragment;

ChMainActivity$PlaceholderFragmentD$8(ChMainActivity.PlaceholderFragmentD fragment) {
	this.fragment = fragment;
}

@Override
public void onClick(View v) {
	// The number is read from the static TextView02 at click time; an empty text gives a bare tel:
	// URI.
	String strMobile = ChMainActivity.TextView02.getText().toString();
	// ACTION_CALL dials at once rather than opening the dialer, which needs the CALL_PHONE
	// permission.
	Intent intent = new Intent(Intent.ACTION_CALL, Uri
			.parse("tel:" + strMobile));
	fragment.getActivity().startActivity(intent);
}
}
