/*
 * Callback that receives a parsed acknowledgement together with its fid.
 */
package com.yx.framework.common;

import java.io.IOException;

public interface Informer
{

    void informer(int fid, AppType ack) throws IOException;

}
