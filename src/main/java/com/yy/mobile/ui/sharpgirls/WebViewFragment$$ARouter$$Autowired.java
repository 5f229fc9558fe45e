/*
 * Copies the "url" string from the fragment's arguments into its url field only when it is
 * non-null, so a missing key leaves the field's existing value; the arguments bundle must be set.
 */
package com.yy.mobile.ui.sharpgirls;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    WebViewFragment substitute = (WebViewFragment)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    String tempValue= substitute.getArguments().getString("url");
    if(null != tempValue) {
      substitute.url=tempValue;
    }

  }
}
