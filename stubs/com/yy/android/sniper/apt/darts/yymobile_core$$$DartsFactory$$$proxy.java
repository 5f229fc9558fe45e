// Stand-in for the Darts factory generated in the host's yymobile_core module: registers the host's cores.
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;
import com.yymobile.core.artist.ArtistCoreImpl;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.broadcastgroup.PComSubBcGroupCore;
import com.yymobile.core.channel.ChannelLinkCoreImpl;
import com.yymobile.core.channel.IChannelLinkCore;
import com.yymobile.core.channel.micinfo.ChannelMicCoreImpl;
import com.yymobile.core.channel.micinfo.IChannelMicCore;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.livepush.LivePushCoreImpl;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.mobilelive.IMobileLiveReplayCore;
import com.yymobile.core.mobilelive.LivePluginCoreImpl;
import com.yymobile.core.mobilelive.MobileLiveCoreImpl;
import com.yymobile.core.mobilelive.MobileLiveReplayCoreImpl;
import com.yymobile.core.pay.ILivePluginPayCore;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.pay.PayCoreImpl;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.profile.ProfileCoreImpl;
import com.yymobile.core.report.IReportCore;
import com.yymobile.core.report.ReportCoreImpl;
import com.yymobile.core.report.config.IReportListConfigCore;
import com.yymobile.core.report.config.ReportListConfigCoreImpl;
import com.yymobile.core.reportdeviceinfo.ReportDeviceCore;
import com.yymobile.core.sensitivewords.ISensitiveWordsCore;
import com.yymobile.core.sensitivewords.SensitiveWordsCoreImpl;
import com.yymobile.core.setting.DontDisturbCoreImpl;
import com.yymobile.core.setting.IDontDisturbCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.setting.SettingCoreImpl;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribeCoreImpl;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.UserCoreImpl;
import com.yymobile.core.webview.IWebViewCore;
import com.yymobile.core.webview.WebViewCoreImpl;

import java.util.Map;
import java.util.function.Supplier;

public class yymobile_core$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void register(Map<Class<?>, Supplier<?>> registry) {
        registry.put(IChannelLinkCore.class, ChannelLinkCoreImpl::new);
        registry.put(IChannelMicCore.class, ChannelMicCoreImpl::new);
        registry.put(IUserCore.class, UserCoreImpl::new);
        registry.put(IProfileCore.class, ProfileCoreImpl::new);
        registry.put(IHiidoStatisticCore.class, HiidoStatisticCoreImpl::new);
        registry.put(ISubscribeCore.class, SubscribeCoreImpl::new);
        registry.put(ILivePushCore.class, LivePushCoreImpl::new);
        registry.put(ISettingCore.class, SettingCoreImpl::new);
        registry.put(IDontDisturbCore.class, DontDisturbCoreImpl::new);
        registry.put(IReportCore.class, ReportCoreImpl::new);
        registry.put(IReportListConfigCore.class, ReportListConfigCoreImpl::new);
        registry.put(ReportDeviceCore.class, ReportDeviceCore::new);
        registry.put(IPayCore.class, PayCoreImpl::new);
        registry.put(ILivePluginPayCore.class, PayCoreImpl::new);
        registry.put(ILivePluginCore.class, LivePluginCoreImpl::new);
        registry.put(IMobileLiveCore.class, MobileLiveCoreImpl::new);
        registry.put(IMobileLiveReplayCore.class, MobileLiveReplayCoreImpl::new);
        registry.put(IArtistCore.class, ArtistCoreImpl::new);
        registry.put(ISensitiveWordsCore.class, SensitiveWordsCoreImpl::new);
        registry.put(PComSubBcGroupCore.class, PComSubBcGroupCore::new);
        registry.put(IWebViewCore.class, WebViewCoreImpl::new);
    }
}
