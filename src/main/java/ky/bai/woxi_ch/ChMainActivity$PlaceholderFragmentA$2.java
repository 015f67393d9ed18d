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
 * Grid adapter over HomePictures.activityPictures. The item and the id are both just the position,
 * so callers index that list themselves.
 */
class ChMainActivity$PlaceholderFragmentA$2 extends BaseAdapter {
	final ChMainActivity.PlaceholderFragmentA fragment;

	ChMainActivity$PlaceholderFragmentA$2(ChMainActivity.PlaceholderFragmentA fragment) {
		this.fragment = fragment;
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
		// An item view is inflated only when there is no convertView to reuse.
		if (view == null) {
			view = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.fragment_user_main_greidview_item, null);
		}
		ImageView imageView1 = (ImageView) view
				.findViewById(R.id.imageView1);
		FinalBitmap finalBitMap = FinalBitmap.create(fragment.getActivity());
		// The image path is appended to a fixed host prefix. logo96 is decoded on every bind and
		// shows until the network image loads.
		finalBitMap.display(imageView1, "http://www.shop.example/"
				+ HomePictures.activityPictures.get(position).getImagePath(),
				BitmapFactory.decodeResource(
						fragment.getActivity().getResources(), R.drawable.logo96));
		TextView textView1 = (TextView) view.findViewById(R.id.textView1);
		textView1.setText(HomePictures.activityPictures.get(position)
				.getImageDesc());//设置文字
		return view;
	}
}
