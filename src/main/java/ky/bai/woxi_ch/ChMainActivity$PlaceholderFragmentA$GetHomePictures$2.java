package ky.bai.woxi_ch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ky.bai.system.HomePictures;

class ChMainActivity$PlaceholderFragmentA$GetHomePictures$2 implements AdapterView.OnItemClickListener {
	final ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures;

	ChMainActivity$PlaceholderFragmentA$GetHomePictures$2(ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures) {
		this.getHomePictures = getHomePictures;
	}

	/**
	 * Opens Show_1_Activity with the tapped entry's htmlPath and desc. The position must index
	 * activityPictures the same way the adapter did, or the wrong entry opens.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getHomePictures.this$1.getActivity(), Show_1_Activity.class);
		intent.putExtra("urlStr", HomePictures.activityPictures.get(position)
				.getHtmlPath());
		intent.putExtra("descStr", HomePictures.activityPictures.get(position)
				.getImageDesc());

		getHomePictures.this$1.startActivity(intent);
	}
}
