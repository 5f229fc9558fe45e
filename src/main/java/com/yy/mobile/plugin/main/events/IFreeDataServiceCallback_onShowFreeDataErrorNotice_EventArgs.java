package com.yy.mobile.plugin.main.events;

public class IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs {
}
