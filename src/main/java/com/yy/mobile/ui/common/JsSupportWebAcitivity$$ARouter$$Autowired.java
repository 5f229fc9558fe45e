/*
 * Copies the "url" intent extra into a JsSupportWebAcitivity's url field when ARouter injects it.
 * The field is set only when the extra is present, so a missing extra keeps the field's existing
 * value.
 */
package com.yy.mobile.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JsSupportWebAcitivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    JsSupportWebAcitivity substitute = (JsSupportWebAcitivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    String tempValue;
    tempValue = substitute.getIntent().getStringExtra("url");
    if (null != tempValue) {
      substitute.url = tempValue;
    }
  }
}
