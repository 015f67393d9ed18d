/*
 * Stand-in for afinal's FinalBitmap, which no registry serves: it hands the loading on to the
 * served Universal Image Loader.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {
	private final Context context;
	private final ImageLoader imageLoader;

	private FinalBitmap(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	public static FinalBitmap create(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return new FinalBitmap(context, imageLoader);
	}

	public void display(ImageView imageView, String uri) {
		imageLoader.displayImage(uri, imageView);
	}

	/** Shows loadingBitmap until the picture at uri has loaded. */
	public void display(ImageView imageView, String uri, Bitmap loadingBitmap) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(new BitmapDrawable(context.getResources(), loadingBitmap))
				.build();
		imageLoader.displayImage(uri, imageView, options);
	}
}
