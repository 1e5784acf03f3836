// Stand-in for the DCloud uni mini-program SDK (io.dcloud): one entry of the capsule menu.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
	public final String title;
	public final String id;

	public MenuActionSheetItem(String title, String id) {
		this.title = title;
		this.id = id;
	}
}
