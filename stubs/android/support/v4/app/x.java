// Stands in for the support library's fragment manager (over the platform's).
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;

public class x {
	private final FragmentManager manager;

	x(FragmentManager manager) {
		this.manager = manager;
	}

	public Fragment a(String tag) {
		return manager.findFragmentByTag(tag);
	}

	public at a() {
		return new at(manager.beginTransaction());
	}
}
