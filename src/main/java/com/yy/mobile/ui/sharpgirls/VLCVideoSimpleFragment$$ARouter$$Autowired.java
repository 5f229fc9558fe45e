/*
 * Fills fields from the fragment's arguments: isPortraitFullscreen takes the boolean under
 * "param_portrait_fullscreen" and keeps its current value when the key is absent. inject also
 * looks up ARouter's SerializationService, and the fragment must have arguments set before it
 * runs.
 */
package com.yy.mobile.ui.sharpgirls;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VLCVideoSimpleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    VLCVideoSimpleFragment substitute = (VLCVideoSimpleFragment)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
     substitute.isPortraitFullscreen = substitute.getArguments().getBoolean("param_portrait_fullscreen", substitute.isPortraitFullscreen);
  }
}
