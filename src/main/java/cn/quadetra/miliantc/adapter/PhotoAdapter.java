/*
 * Binds the album's PhotoBeen list to square ImageViews whose side is a third of the screen width,
 * loading each photo's thumbnail through ImageLoader.
 */
package cn.quadetra.miliantc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.quadetra.miliantc.AlbumActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ImageOptions;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Album grid: one square thumbnail per photo, three to a row.
 */
public class PhotoAdapter extends BaseAdapter {
	final AlbumActivity activity;
	List<PhotoBeen> photos;
	DisplayImageOptions options = ImageOptions.createOptions(R.drawable.img_empty_photo);
	int size;

	public PhotoAdapter(AlbumActivity activity, List<PhotoBeen> photos) {
		this.activity = activity;
		this.photos = photos;
		// Computed once: a 1080-pixel-wide screen gives 360-pixel cells.
		size = ScreenUtil.getScreenWidth(activity) / 3;
	}

	@Override
	public int getCount() {
		// A null list yields a count of 0, so no cell is requested.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.item_life_photo, parent, false);
			// Layout params are set only when a cell is created; a recycled cell keeps its size.
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		// Appends HeadBuilder's thumbnail suffix for the cell size to the photo's local uri.
		ImageLoader.getInstance().displayImage(photos.get(position).getLocaluri() + HeadBuilder.thumbnailSuffix(size),
				imageView, options);
		return imageView;
	}
}
