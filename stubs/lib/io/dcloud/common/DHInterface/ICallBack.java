// Stand-in for the DCloud uni mini-program SDK (io.dcloud): the SDK's generic result callback.
package io.dcloud.common.DHInterface;

public interface ICallBack {
	Object onCallBack(int code, Object data);
}
