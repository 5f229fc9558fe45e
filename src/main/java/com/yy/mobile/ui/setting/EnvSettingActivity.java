package com.yy.mobile.ui.setting;

import android.os.Environment;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;
import com.yy.mobile.ui.utils.EnvManager;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.io.File;

/**
 * Environment setting: product or test for each part that EnvManager switches (uri, svc, yysdk,
 * appid). A change is saved to the setting file EnvManager reads and applied through it at once;
 * startCheck applies the saved choice again at each start.
 */
@Route(path = "/PersonalCenter/Setting")
public class EnvSettingActivity extends BaseSettingActivity {
    private static final String TAG = "EnvSettingActivity";
    /**
     * Stored per key in the setting file. A missing key reads as PRODUCT.
     */
    private static final int PRODUCT = 1;
    private static final int TEST = 2;

    /**
     * File name, under the SD card's yysdk folder, of the yysdk config that points the SDK at the
     * test signal server.
     */
    public static String mYYSdkConfigPath = "yysdk_env_config.txt";

    private JSONObject mSetting;

    @Override
    protected String title() {
        return "环境设置";
    }

    @Override
    protected void initContent() {
        mSetting = read();
        BaseSettingItemGroup group = new BaseSettingItemGroup();
        group.addItem(new EnvSwitch("uri", "接口测试环境"));
        group.addItem(new EnvSwitch("svc", "服务测试环境"));
        group.addItem(new EnvSwitch("yysdk", "YYSDK测试环境"));
        group.addItem(new EnvSwitch("appid", "AppId测试环境"));
        group.setBottomTips("打开为测试环境，关闭为生产环境");
        SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);
    }

    private static File settingFile() {
        // The file sits under external storage, at EnvManager's yysdk folder, with EnvManager's
        // setting file name.
        return new File(Environment.getExternalStorageDirectory(), EnvManager.YY_SDK_PATH + File.separator + EnvManager.SETTING_FILE_NAME);
    }

    private static JSONObject read() {
        try {
            File file = settingFile();
            if (file.exists()) {
                // A missing file, or one that cannot be read or parsed, gives an empty object, so
                // every switch shows product.
                return new JSONObject(new String(FileUtil.readBytes(file)));
            }
        } catch (Exception e) {
            MLog.error(TAG, "read env setting error: %s", e);
        }
        return new JSONObject();
    }

    private void save(String key, boolean test) {
        try {
            // Only the changed key is put. The others stay as read when the page opened.
            mSetting.put(key, test ? TEST : PRODUCT);
            File file = settingFile();
            // mkdirs lets the first save work when the folder is missing.
            file.getParentFile().mkdirs();
            FileUtil.writeBytes(file.getParent(), file.getName(), mSetting.toString().getBytes());
        } catch (Exception e) {
            MLog.error(TAG, "save env setting error: %s", e);
        }
        // startCheck runs even when the write failed, and then applies whatever file is there.
        new EnvManager().startCheck();
    }

    /**
     * On: the test environment of that part; off: the product one.
     */
    private class EnvSwitch extends BooleanSettingModel<Feature> {
        private final String mKey;
        private final String mTitle;

        EnvSwitch(String key, String title) {
            mKey = key;
            mTitle = title;
        }

        @Override
        protected void bindData(@NotNull BooleanSettingItem data) {
            data.title().set(mTitle);
            // The listener is bound before the stored value is set below.
            data.isCheck().get(new Data.BindData<Boolean>() {
                @Override
                public void get(@Nullable Boolean isCheck) {
                    // A null value leaves the file as it is.
                    if (isCheck != null) {
                        save(mKey, isCheck);
                    }
                }
            });
            // Any stored value other than TEST shows the switch off.
            data.isCheck().set(mSetting.optInt(mKey, PRODUCT) == TEST);
        }
    }
}
