/*
 * Wires up the bridge layer by registering, with the CoreApiManager singleton, which
 * implementation class serves each core API interface. init() is the single public entry point,
 * and it makes thirteen putApi registrations covering login, activity and fragment bases, phone
 * binding, basic functions, program info, navigation, both web view APIs, live danmu, personal
 * info, sharing and photo picking. Only classes are passed, so creating the instances is left to
 * the manager.
 */
package com.yy.mobile.ui.ylink;

import com.yy.mobile.ui.webview.purewebview.PureWebviewBaseApi;
import com.yy.mobile.ui.webviewutil.PureWebviewApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseActivityApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseFragmentApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseShareComponentApiImpl;
import com.yy.mobile.ui.ylink.bridge.BasicFunctionApiImpl;
import com.yy.mobile.ui.ylink.bridge.BindPhoneApiImpl;
import com.yy.mobile.ui.ylink.bridge.LoginApiImpl;
import com.yy.mobile.ui.ylink.bridge.MobileLiveDanmuImpl;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ui.ylink.bridge.PersonInfoHandlerApiImpl;
import com.yy.mobile.ui.ylink.bridge.PhotoPickerApiImpl;
import com.yy.mobile.ui.ylink.bridge.ProgramInfoApiImpl;
import com.yy.mobile.ui.ylink.bridge.WebViewApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;
import com.yy.mobile.ylink.bridge.coreapi.IMobileLiveDanmuManagerApi;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class YLink {

  /**
   * 初始化ylink
   */
  public static void init() {
    // Must run before any code asks CoreApiManager for one of these APIs, because otherwise no
    // implementation is registered for it.
    initCoreApiImpls();
  }

  /**
   * 初始化ylink的core api实现类
   */
  private static void initCoreApiImpls() {
    //登录
    putApi(LoginApi.class, LoginApiImpl.class);
    //当前页面
    putApi(BaseActivityApi.class, BaseActivityApiImpl.class);
    //绑定手机号
    putApi(BindPhoneApi.class, BindPhoneApiImpl.class);
    //Fragment
    putApi(BaseFragmentApi.class, BaseFragmentApiImpl.class);
    //基础能力
    putApi(BasicFunctionApi.class, BasicFunctionApiImpl.class);
    //节目详情
    putApi(ProgramInfoApi.class, ProgramInfoApiImpl.class);
    //打开页面
    putApi(NavigationUtilApi.class, NavigationUtilApiImpl.class);
    //WebviewApi
    putApi(WebViewFragmentApi.class, WebViewApiImpl.class);
    //PureWebviewApi
    putApi(PureWebviewBaseApi.class, PureWebviewApiImpl.class);
    //开播端弹幕API
    putApi(IMobileLiveDanmuManagerApi.class, MobileLiveDanmuImpl.class);
    //个人信息
    putApi(PersonInfoHandlerApi.class, PersonInfoHandlerApiImpl.class);
    //分享
    putApi(BaseShareComponentApi.class, BaseShareComponentApiImpl.class);
    // 相片选择器
    putApi(PhotoPickerApi.class, PhotoPickerApiImpl.class);

  }

  /**
   * 注册ylink的core api实现类
   * @param key api接口
   * @param value api实现类
   */
  private static void putApi(Class<? extends BaseApi> key, Class<? extends BaseApi> value) {
    // Both bounds only require BaseApi subtypes, so the compiler does not check that the value
    // implements the key; each pair above has to be matched by hand.
    CoreApiManager.getInstance().putApi(key, value);
  }
}
