/*
 * Exposes the JPush common service under the app's own class.
 */
package com.zenvotec.enterprisevehicle.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
