// Stands in for the support library's fragment transaction (over the platform's).
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class at {
	private final FragmentTransaction transaction;

	at(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public at a(int containerId, Fragment fragment, String tag) {
		transaction.add(containerId, fragment, tag);
		return this;
	}

	public at a(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	public at b(Fragment fragment) {
		transaction.show(fragment);
		return this;
	}

	public int b() {
		return transaction.commit();
	}
}
