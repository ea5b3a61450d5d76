/*
 * Shows a growing list of users as round photos in a cover-flow widget and asks for more when the
 * last photo is bound. The constructor picks a placeholder avatar from the signed-in user's sex,
 * builds image-loading options around it and sizes items from the screen width. addUsers appends
 * pages to the internal list. getCoverFlowItem binds each position through a PhotoHolder tag,
 * loading the photo through the shared image loader or showing a fixed avatar.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class PhotoCoverAdapter extends FancyCoverFlowAdapter {

    private final Logger logger = Logger.getLogger(RecommendAdapter.class);

    private int screenWidth = 0 ;
    private int imageWidth = 0 ;

    /**
     * Starts empty and is only ever appended to, so a position keeps pointing at the same user.
     */
    private LinkedList<UserSimpleBeen> users = new LinkedList<>();
    private DisplayImageOptions displayOptions;

    LoadMoreListener loadMoreListener;

    /**
     * Placeholder for empty, failed and in-progress image loads; it stays img_empty_photo when no
     * signed-in user is found.
     */
    int defaultImageRes = R.drawable.img_empty_photo ;

    public PhotoCoverAdapter( Activity activity ) {

        // 性别图片不同,加载网络图片前预加载默认图片
        UserBeen myBeen = AppStore.getMyUserBeen( activity );
        if (myBeen != null) {
            // Sex 1 picks the male avatar as placeholder, and any other value picks the female
            // one.
            if (myBeen.getSex() == 1) {
                logger.debug("SEX_FEMALE");
                defaultImageRes = R.drawable.img_avatar_male;
            } else {
                logger.debug("SEX_MALE");
                defaultImageRes = R.drawable.img_avatar_female;
            }
        }

        // Loads full-colour bitmaps and caches them in memory and on disk, so rebound photos can
        // come from cache.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultImageRes)
                .showImageOnFail(defaultImageRes)
                .showImageOnLoading(defaultImageRes)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        screenWidth = ScreenUtil.getScreenWidth( activity );
        if( screenWidth > 0 ){

            try {
                // For example, 1080 px wide gives 216, then 280 after scaling by 1.3; items become
                // squares of that size.
                imageWidth = screenWidth / 5 ;
                imageWidth = (int)(imageWidth * 1.3f );
            } catch ( ArithmeticException e){}catch ( Exception e ){}

            logger.debug("imgW=" + imageWidth );
        }
    }

    @Override
    public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        PhotoHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mass_photo, null );
            convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(320, 320) );

            holder = new PhotoHolder(this);
            holder.photoView = (CircleImageView) convertView.findViewById(R.id.item_mass_iv);

            // Resizes both the cover-flow cell and the photo view to the computed square;
            // otherwise the fixed 320 px cell set above stays.
            if( imageWidth > 0 ){
                convertView.setLayoutParams(new FancyCoverFlow.LayoutParams( imageWidth, imageWidth ) );
                holder.photoView.setLayoutParams(new LinearLayout.LayoutParams( imageWidth, imageWidth ) );
            }

            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }

        UserSimpleBeen been = this.getUser(position);
        if (been != null) {
            // Only a non-empty localuri is fetched. A missing photo or empty uri falls back to an
            // avatar chosen by the listed user's own sex, with 0 giving the male one here.
            if (been.getPhoto() != null && !TextUtils.isEmpty(been.getPhoto().localuri)) {

                // Appends a fixed thumbnail query to the stored uri before loading.
                String imageUrl = been.getPhoto().localuri + "?imageMogr2/thumbnail/200x/crop/x200";
                try {
                    ImageLoader.getInstance().displayImage(imageUrl, holder.photoView, displayOptions );
                } catch (Exception e){
                    logger.debug(e.getMessage());
                    logger.debug(e.toString());
                }


            } else {
                if ( been.getSex() == 0 ) {
                    holder.photoView.setImageResource(R.drawable.img_avatar_male);
                } else {
                    holder.photoView.setImageResource(R.drawable.img_avatar_female);
                }
            }
        }

        // Fires only when there are more than 5 users, and each time the last position is bound;
        // e.g. with 10 users, binding position 9 triggers it.
        if( loadMoreListener != null && getCount() > 5 ){
            if( position >= getCount() - 1  ){
                loadMoreListener.onLoadMore();
            }
        }

        return convertView;
    }

    public UserSimpleBeen getUser( int position ) {
        UserSimpleBeen been = null ;
        if( this.users != null && position < users.size() ){
            been = users.get( position );
        } else {
            logger.debug("getItem error");
        }
        return been;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void addUsers(List<UserSimpleBeen> users) {
        if( users != null && users.size() > 0 )
            this.users.addAll(users );
    }

    @Override
    public int getCount() {
        return this.users != null ? this.users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


}
