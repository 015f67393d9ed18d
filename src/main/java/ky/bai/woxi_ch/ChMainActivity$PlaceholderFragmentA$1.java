package ky.bai.woxi_ch;

import android.os.Handler;
import android.os.Message;

//消息机制
class ChMainActivity$PlaceholderFragmentA$1 extends Handler {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$1(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * Moves the pager one page forward. While isRunning is true it posts itself again after 3000
	 * ms.
	 */
	public void handleMessage(Message message) {
		fragment.viewPager.setCurrentItem(1 + fragment.viewPager.getCurrentItem());
		if (fragment.isRunning)
			fragment.handler.sendEmptyMessageDelayed(0, 3000L);
	}
}
