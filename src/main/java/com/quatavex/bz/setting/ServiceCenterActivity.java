package com.quatavex.bz.setting;

import com.quatavex.bz.base.BaseImmerseActivity;

/**
 * 文件描述：服务中心
 */
public class ServiceCenterActivity extends BaseImmerseActivity {
}
