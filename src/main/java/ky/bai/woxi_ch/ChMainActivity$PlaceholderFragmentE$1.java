package ky.bai.woxi_ch;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChMainActivity$PlaceholderFragmentE$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
		final ChMainActivity.PlaceholderFragmentE fragment;

		ChMainActivity$PlaceholderFragmentE$1(ChMainActivity.PlaceholderFragmentE fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新
				// Resets paging so the task fetches the first page again.
				fragment.pageNum = 0;// 页面从零开始
				// Coordinates are passed longitude first, then latitude, read from the static
				// latlng.
				fragment.new GetCh_titleTask().execute(ChMainActivity.latlng.longitude,
						ChMainActivity.latlng.latitude);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉刷新
				// Advances to the next page before fetching; the page number is not lowered if the
				// fetch fails.
				fragment.pageNum++;
				fragment.new GetCh_titleTask().execute(ChMainActivity.latlng.longitude,
						ChMainActivity.latlng.latitude);
		}
}
