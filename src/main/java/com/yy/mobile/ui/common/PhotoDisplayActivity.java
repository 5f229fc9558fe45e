/*
 * Shows one image full-screen in a zoomable view and lets the user save it. onCreate takes the
 * image from the injected URL or from a drawable id extra, then wires the title bar and tap
 * listeners. The download button schedules downloadPicTask. That task makes a saved folder under
 * the app root directory, creates an empty timestamped file there and submits a file request that
 * writes the URL's content into that file, reporting the outcome by toast.
 */
package com.yy.mobile.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;
import com.yy.mobile.file.FileRequestManager;
import com.yy.mobile.file.FileResponseErrorListener;
import com.yy.mobile.file.FileResponseListener;
import com.yy.mobile.file.data.DefaultFileDataParam;
import com.yy.mobile.file.data.FileDataParam;
import com.yy.mobile.file.data.FilePutResult;
import com.yy.mobile.file.data.SavePhotoWithUrlRequest;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;

import java.io.File;

@Route(
        path = "/common/PhotoDisplayActivity",
        name = "查看大图"
)
public class PhotoDisplayActivity
        extends BaseActivity {
    private static final String TAG = "PhotoDisplayActivity";
    public static final String PHOTO_URL = "photoUrl";
    public static final String PHOTO_DEFAULT_DRAWABLE_ID = "DEFAULT_ID";
    public static final String LOG_TAG = "PhotoDisplayActivity";
    public static final String ALBUM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/yyimage/";

    /**
     * Filled from the PHOTO_URL extra by the route injector, and read in onCreate and again on
     * every save.
     */
    @Autowired(
            name = PHOTO_URL,
            desc = "大图的Url"
    )
    String mPhotoUrl;
    private SimpleTitleBar mTitleBar;
    private PhotoView mPhoto;
    private FrameLayout mContainer;
    private boolean isVisible;
    private Bitmap mBitmap;

    public PhotoDisplayActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_photo_display);
        this.mPhoto = (PhotoView) this.findViewById(R.id.photo_container);
        this.mTitleBar = (SimpleTitleBar) this.findViewById(R.id.title_bar);
        this.mContainer = (FrameLayout) this.findViewById(R.id.photo_display);
        this.isVisible = false;
        this.mTitleBar.setBottomLineVisibility(false);
        int defaultDrawableId = this.getIntent().getIntExtra(PHOTO_DEFAULT_DRAWABLE_ID, -1);
        // With no URL, the DEFAULT_ID drawable is shown when one is given; with neither, the view
        // stays empty. A URL is loaded through the same ImageLoader call whether or not it is a
        // GIF, with the default live icon passed along.
        if (TextUtils.isEmpty(this.mPhotoUrl)) {
            if (defaultDrawableId != -1) {
                this.mPhoto.setImageDrawable(this.getResources().getDrawable(defaultDrawableId));
                MLog.debug(TAG, "use default drawable");
            }
        } else if (!ImageLoader.isGif(this.mPhotoUrl)) {
            this.loadImage();
        } else {
            ImageLoader.loadImage(this.mPhoto, this.mPhotoUrl, R.drawable.icon_default_live);
        }

        this.initListener();
    }

    public void initView() {
        int screenWidth = ResolutionUtils.getScreenWidth(this);
        int screenHeight = ResolutionUtils.getScreenHeight(this);
        int w = this.mBitmap.getWidth();
        int h = this.mBitmap.getHeight();
        // Only a bitmap smaller than half the screen in both dimensions is shown centered at its
        // own size, with both zoom steps raised by 2. For example, on a 1080x1920 screen a 400x800
        // bitmap qualifies (400<540, 800<960) but a 600x800 one does not. mBitmap must be set
        // before this runs.
        if (w < screenWidth / 2 && h < screenHeight / 2) {
            this.mPhoto.setScaleType(ImageView.ScaleType.CENTER);
            this.mPhoto.setMaximumScale(this.mPhoto.getMaximumScale() + 2.0F);
            this.mPhoto.setMediumScale(this.mPhoto.getMediumScale() + 2.0F);
        }

    }

    public void loadImage() {
        ImageLoader.loadImage(this.mPhoto, this.mPhotoUrl, R.drawable.icon_default_live);
    }

    public void initListener() {
        this.mTitleBar.setLeftBtn(R.drawable.shortvideo_back_normal_selector, new View.OnClickListener() {
            public void onClick(View v) {
                PhotoDisplayActivity.this.finish();
            }
        });
        this.mTitleBar.setRightBtn(R.drawable.xiazaitupian_icon, new View.OnClickListener() {
            public void onClick(View view) {
                // The save runs through ScheduledTask with no delay rather than inside the click
                // handler.
                ScheduledTask.getInstance().scheduledDelayed(PhotoDisplayActivity.this.downloadPicTask, 0L);
            }
        });
        this.mPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            public void onPhotoTap(View view, float x, float y) {
                // Tapping closes the screen only at scale 1.0, so a tap while zoomed in or out
                // leaves it open.
                if (PhotoDisplayActivity.this.mPhoto.getScale() == 1.0F) {
                    PhotoDisplayActivity.this.finish();
                }

            }
        });
    }

    private Runnable downloadPicTask = new Runnable() {
        public void run() {
            File dirFile = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + "/saved/");
            // If the folder is missing and cannot be created, nothing is saved and no message is
            // shown.
            if (!dirFile.exists()) {
                boolean isSucessed = dirFile.mkdirs();
                if (isSucessed) {
                    this.save(dirFile);
                }
            } else {
                this.save(dirFile);
            }

        }

        private void save(final File dirFile) {
            try {
                // The extension follows the URL: GIF first, then JPG, with PNG for anything else.
                String surfix = "";
                if (ImageLoader.isGif(PhotoDisplayActivity.this.mPhotoUrl)) {
                    surfix = ".gif";
                } else if (ImageLoader.isJpg(PhotoDisplayActivity.this.mPhotoUrl)) {
                    surfix = ".jpg";
                } else {
                    surfix = ".png";
                }

                // The file is named by the current time in milliseconds. Any file already at that
                // name is deleted, and an empty one is created for the request to fill.
                final String photoFileName = System.currentTimeMillis() + surfix;
                final File destFile = new File(dirFile, photoFileName);
                if (destFile.exists()) {
                    destFile.delete();
                }

                destFile.createNewFile();
                // The param names the saved folder under the mobile directory, but the request's
                // getDataFile override sends the data to destFile itself.
                FileDataParam param = new DefaultFileDataParam(CoreManager.YYMOBILE_DIR_NAME + File.separator + "saved", photoFileName);

                try {
                    FileRequest request = new PhotoDisplayActivity.MySavePhotoWithUrlRequest(PhotoDisplayActivity.this, param, PhotoDisplayActivity.this.mPhotoUrl, destFile);
                    request.setSuccessListener(new FileResponseListener<FilePutResult>() {
                        public void onResponse(FilePutResult response) {
                            MLog.info(TAG, "DownloadPicTask destFile=" + destFile.getAbsolutePath());
                            // The toast reports the folder, not the file name.
                            Toast.makeText(PhotoDisplayActivity.this, "图片保存至" + destFile.getParent(), android.widget.Toast.LENGTH_LONG).show();
                        }
                    });
                    request.setErrorListener(new FileResponseErrorListener() {
                        public void onErrorResponse(FileRequestException error) {
                            Toast.makeText(PhotoDisplayActivity.this, "保存失败!", android.widget.Toast.LENGTH_SHORT).show();
                            MLog.error(TAG, "save pic error:" + error.getMessage());
                        }
                    });
                    FileRequestManager.instance().submitFileRequest(request);
                } catch (FileRequestException e) {
                    Toast.makeText(PhotoDisplayActivity.this, "保存失败!", android.widget.Toast.LENGTH_SHORT).show();
                    MLog.error(TAG, "Save photo error.", e);
                }
            } catch (Exception e) {
                Toast.makeText(PhotoDisplayActivity.this, "保存失败!", android.widget.Toast.LENGTH_SHORT).show();
                MLog.error(TAG, "save pic error:" + e.getMessage());
            }

        }
    };

    protected boolean handleStatusBar() {
        // Fits content to the system windows, with a black status bar and light status bar text.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(android.R.color.black).statusBarDarkFont(false).init();
        return true;
    }

    /**
     * Saves to a file chosen up front: getDataFile ignores the path it is given and always returns
     * the file passed to the constructor.
     */
    public static class MySavePhotoWithUrlRequest extends SavePhotoWithUrlRequest {
        private File mDestFile;

        public MySavePhotoWithUrlRequest(Context context, FileDataParam config, String url, File destFile) throws FileRequestException {
            super(context, config, url);
            this.mDestFile = destFile;
        }

        public File getDataFile(String path) throws FileRequestException {
            return this.mDestFile;
        }
    }
}
