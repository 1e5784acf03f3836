// Stand-in for AndroidX data binding (androidx.databinding, databinding-runtime; not on Maven
// Central): the base of generated bindings, holding the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
	private final View root;

	/**
	 * Takes only the root, unlike the AndroidX class, whose constructor also takes the component
	 * and a count of local fields.
	 */
	protected ViewDataBinding(View root) {
		this.root = root;
	}

	public View getRoot() {
		return root;
	}
}
