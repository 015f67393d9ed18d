package ky.bai.woxi_ch;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ky.bai.system.HomePictures;

import net.tsz.afinal.FinalBitmap;

/**
 * Same grid adapter as the fragment's own, reached through GetHomePictures.this$1. Items and ids
 * are positions in HomePictures.activityPictures.
 */
class ChMainActivity$PlaceholderFragmentA$GetHomePictures$1 extends BaseAdapter {//自定义适配器来加载实现底部图片显示区
	final ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures;

	ChMainActivity$PlaceholderFragmentA$GetHomePictures$1(ChMainActivity.PlaceholderFragmentA.GetHomePictures getHomePictures) {
		this.getHomePictures = getHomePictures;
	}

	public int getCount() {
		return (HomePictures.activityPictures.size());
	}

	public Object getItem(int position) {
		return (position);
	}

	public long getItemId(int position) {
		return (position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = getHomePictures.this$1.getActivity().getLayoutInflater()
					.inflate(R.layout.fragment_user_main_greidview_item, null);
		}
		ImageView imageView1 = (ImageView) view
				.findViewById(R.id.imageView1);
		FinalBitmap finalBitMap = FinalBitmap.create(getHomePictures.this$1.getActivity());
		// Loads the image from the fixed host plus the image path. logo96 is decoded on each bind
		// and shows until the network image arrives.
		finalBitMap.display(imageView1, "http://www.shop.example/"
				+ HomePictures.activityPictures.get(position).getImagePath(),
				BitmapFactory.decodeResource(getHomePictures.this$1.getActivity()
						.getResources(), R.drawable.logo96));
		TextView textView1 = (TextView) view.findViewById(R.id.textView1);
		textView1.setText(HomePictures.activityPictures.get(position)
				.getImageDesc());
		return view;
	}
}
