package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ky.bai.system.HomePictures;

class ChMainActivity$PlaceholderFragmentA$3 implements AdapterView.OnItemClickListener {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$3(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
	}

	/**
	 * Opens Show_1_Activity for the tapped picture. The position indexes activityPictures
	 * directly, so the list must match what the adapter showed.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), Show_1_Activity.class);

		intent.putExtra("urlStr", HomePictures.activityPictures.get(position)
				.getHtmlPath());
		intent.putExtra("descStr", HomePictures.activityPictures.get(position)
				.getImageDesc());
		fragment.startActivity(intent);
	}
}
