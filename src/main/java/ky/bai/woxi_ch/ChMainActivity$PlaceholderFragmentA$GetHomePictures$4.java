package ky.bai.woxi_ch;

import android.support.v4.view.ViewPager;

import ky.bai.system.HomePictures;

class ChMainActivity$PlaceholderFragmentA$GetHomePictures$4 implements ViewPager.OnPageChangeListener {
	final ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures;

	ChMainActivity$PlaceholderFragmentA$GetHomePictures$4(ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures) {
		this.getHomePictures = getHomePictures;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// Maps the page index onto a dot, e.g. page 5 with 2 images gives dot 1. This throws when
		// imageList is empty, and lastPosition must be a valid child index.
		position = position % HomePictures.imageList.size();
		getHomePictures.this$1.pointGroup.getChildAt(position).setEnabled(true);// 设置当前点可用
		getHomePictures.this$1.pointGroup.getChildAt(getHomePictures.this$1.lastPosition).setEnabled(false);// 设置上一点不可用
		getHomePictures.this$1.lastPosition = position;// 更新位置
	}
}
