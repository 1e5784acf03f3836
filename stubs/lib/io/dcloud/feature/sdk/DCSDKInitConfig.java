// Stand-in for the DCloud uni mini-program SDK (io.dcloud): the host's start-up settings.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The stub host only stores this config and reads none of its fields.
 */
public class DCSDKInitConfig {
	boolean capsule;
	boolean enableBackground;
	String menuFontSize;
	String menuFontColor;
	String menuFontWeight;
	List<MenuActionSheetItem> menuItems = new ArrayList<>();

	public static class Builder {
		private final DCSDKInitConfig config = new DCSDKInitConfig();

		public Builder setCapsule(boolean capsule) {
			config.capsule = capsule;
			return this;
		}

		public Builder setMenuDefFontSize(String size) {
			config.menuFontSize = size;
			return this;
		}

		public Builder setMenuDefFontColor(String color) {
			config.menuFontColor = color;
			return this;
		}

		public Builder setMenuDefFontWeight(String weight) {
			config.menuFontWeight = weight;
			return this;
		}

		public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
			config.menuItems = new ArrayList<>(items);
			return this;
		}

		public Builder setEnableBackground(boolean enable) {
			config.enableBackground = enable;
			return this;
		}

		public DCSDKInitConfig build() {
			return config;
		}
	}
}
