package ky.bai.woxi_ch;

import android.content.DialogInterface;

class ChMainActivity$PlaceholderFragmentC$1$2 implements DialogInterface.OnClickListener {
	final ChMainActivity$PlaceholderFragmentC$1 parent;

	ChMainActivity$PlaceholderFragmentC$1$2(ChMainActivity$PlaceholderFragmentC$1 parent) {
		this.parent = parent;
	}

	/**
	 * Cancel choice. Nothing is cleared and the session stays as it was.
	 */
	public void onClick(DialogInterface dialog, int which) {
	}
}
