/*
 * Copies the "photoUrl" intent extra into a PhotoDisplayActivity's mPhotoUrl field when ARouter
 * injects it, and leaves the field unchanged when the extra is absent.
 */
package com.yy.mobile.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDisplayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    PhotoDisplayActivity substitute = (PhotoDisplayActivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    String tempValue;
    // This key matches PhotoDisplayActivity.PHOTO_URL.
    tempValue = substitute.getIntent().getStringExtra("photoUrl");
    if (null != tempValue) {
      substitute.mPhotoUrl = tempValue;
    }
  }
}
