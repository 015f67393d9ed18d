package ky.bai.woxi_ch;

import android.support.v4.view.ViewPager;

import ky.bai.system.HomePictures;

//viewPage切换监听
class ChMainActivity$PlaceholderFragmentA$5 implements ViewPager.OnPageChangeListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$5(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {
		// Folds the raw page index onto the dot count, e.g. page 7 with 3 images gives dot 1. An
		// empty imageList throws here.
		position = position % HomePictures.imageList.size();
		fragment.pointGroup.getChildAt(position).setEnabled(true);// 设置当前点可用
		fragment.pointGroup.getChildAt(fragment.lastPosition).setEnabled(false);// 设置上一点不可用
		fragment.lastPosition = position;// 更新位置
	}
}
