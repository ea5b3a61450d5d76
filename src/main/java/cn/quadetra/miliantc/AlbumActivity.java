/*
 * Shows a grid of photos for one of two album sources, chosen by the integer extra "TYPE". Type 1
 * reads the signed-in user's photo list from AppStore and shows the add-photo button. Any other
 * type decodes an AlbumSet from the "ALBUM_LIST" JSON extra and titles the page with the "NICK"
 * extra. The photos field is shared by the click handlers. A tap re-serializes that list and opens
 * PhotoViewActivity at the tapped index. A long press offers to delete the tapped photo by its
 * pid. refreshUserPhotos reloads the list from the store and rebinds the grid.
 */
package cn.quadetra.miliantc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.adapter.PhotoAdapter;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.AlbumSet;
import cn.quadetra.miliantc.ui.AddPhotoPopup;
import cn.quadetra.miliantc.log.Logger;

import com.google.gson.Gson;

import java.util.List;

public class AlbumActivity extends ActivitySupport implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    final Logger log = Logger.getLogger(AlbumActivity.class);
    GridView photoGrid;
    PhotoAdapter photoAdapter;
    ImageView backButton;
    TextView titleView;
    ImageView addPhotoButton;
    AddPhotoPopup addPhotoPopup;

    String title;
    /**
     * Holds the "TYPE" extra; 1 marks the user's own album, and it decides the add button, the
     * photo source and the viewer's "IS_SHOW_TIP" flag.
     */
    int albumType;

    /**
     * Backs the grid adapter and is read by both item handlers, so positions from the grid index
     * straight into this list.
     */
    List<PhotoBeen> photos;
    AlbumSet album;

    /**
     * Sets the title, then binds a fresh PhotoAdapter built on the given list, replacing any
     * adapter from an earlier call.
     */
    private void showPhotos(List<PhotoBeen> photos) {
        titleView.setText(title);
        if (photos != null && photos.size() > 0) {
            photoAdapter = new PhotoAdapter(this, photos);
            photoGrid.setAdapter(photoAdapter);
        } else {
            try {
                photoAdapter = new PhotoAdapter(this, photos);
                photoGrid.setAdapter(photoAdapter);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Calls cancel on the UI helper, then reloads the list from AppStore. If no user is stored,
     * both the field and the grid keep their old contents.
     */
    final void refreshUserPhotos() {
        if (this instanceof ActivitySupport) {
            getUiHelper().cancel();
        }
        UserBeen myUserBeen = AppStore.getMyUserBeen(this);
        if (myUserBeen != null) {
            photos = myUserBeen.getListphoto();
            showPhotos(photos);
        }
    }

    /**
     * The positive button passes pid to DeletePhotoDialogListener, and the negative button only
     * dismisses; nothing is deleted until the user confirms.
     */
    protected void showDeleteDialog(int pid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除该照片？");
        builder.setPositiveButton("确认",
                new DeletePhotoDialogListener(this, pid));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == addPhotoButton) {
            // The popup is built once, anchored to the tapped button, and reused on later clicks.
            if (addPhotoPopup == null) {
                addPhotoPopup = new AddPhotoPopup(this, v);
            }
            addPhotoPopup.show();//显示更多视图
            // A new listener is attached after every show, replacing the one set on the previous
            // click.
            addPhotoPopup.setPhotoListener(new AddPhotoListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiHelper().setup();
        setContentView(R.layout.activity_album);
        photoGrid = (GridView) findViewById(R.id.album_gridview);
        photoGrid.setOnItemClickListener(this);
        photoGrid.setOnItemLongClickListener(this);
        backButton = (ImageView) findViewById(R.id.album_iv_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.album_tv_title);
        addPhotoButton = (ImageView) findViewById(R.id.album_iv_add_photo);
        addPhotoButton.setOnClickListener(this);
        // Without extras there is no album type or data to show, so the page closes before any
        // loading.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();//关闭页面
            return;
        }
        albumType = extras.getInt("TYPE");
        if (albumType == 1) {
            UserBeen myUserBeen = AppStore.getMyUserBeen(AlbumActivity.this);
            if (myUserBeen != null) {
                photos = myUserBeen.getListphoto();
            }
            title = getResources().getString(R.string.life_photo);
            addPhotoButton.setVisibility(View.VISIBLE);
        } else {
            String list = extras.getString("ALBUM_LIST");
            String nick = extras.getString("NICK");
            if (TextUtils.isEmpty(nick) || TextUtils.isEmpty(list)) {
                finish();
            }
            addPhotoButton.setVisibility(View.GONE);
            title = getResources().getString(R.string.who_album, nick + "");
            try {
                // Malformed JSON is swallowed, and a null result leaves photos unset; showPhotos
                // then gets whatever photos holds.
                album = new Gson().fromJson(list, AlbumSet.class);
                if (album != null) {
                    photos = album.photoList;
                }
            } catch (Exception e) {
            }
        }
        showPhotos(photos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Does nothing while photos is null. Otherwise the viewer receives the whole list wrapped in
     * an AlbumSet plus the index, so it can page through the same order the grid shows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (photos != null) {
            AlbumSet albumSet = new AlbumSet();
            albumSet.photoList = photos;
            String albumToString = new Gson().toJson(albumSet);
            Bundle data = new Bundle();
            data.putInt("POSITION", position);
            data.putString("ALBUM_LIST", albumToString);
            // IS_SHOW_TIP is false only for the user's own album (type 1) and true for every other
            // album.
            if (albumType == 1) {
                data.putBoolean("IS_SHOW_TIP", false);
            } else {
                data.putBoolean("IS_SHOW_TIP", true);
            }
            Intent intent = new Intent().setClass(this,
                    PhotoViewActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // The bounds check guards against a position beyond the list, and a null entry opens no
        // dialog.
        if (photos != null && position < photos.size()) {
            PhotoBeen photo = photos.get(position);
            if (photo != null) {
                showDeleteDialog(photo.getPid());
            }
        }
        // Returning true consumes the long press, so the same touch does not also fire
        // onItemClick.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFinish = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (addPhotoPopup != null) {
                    // Back first closes the popup if it is open; only when dismissIfShowing
                    // reports nothing was closed does the normal back handling run.
                    if (!addPhotoPopup.dismissIfShowing()) {
                        super.onKeyDown(keyCode, event);
                    }
                } else {
                    super.onKeyDown(keyCode, event);
                }
                break;
            default:
                // Non-back keys are reported as unhandled and are not passed to the superclass
                // here.
                isFinish = false;
                break;
        }
        return isFinish;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The home button finishes the page, and every item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        log.debug("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        log.debug("onResume");
    }
}
