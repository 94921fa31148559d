// Stands in for a photo-picker library's base activity.
package com.b.a.a.a;

import android.view.View;

public abstract class ad extends android.app.Activity {
	protected com.b.a.a.a.q s;

	protected abstract int i();

	protected abstract int[] j();

	protected abstract int k();

	protected abstract boolean l();

	protected abstract void m();

	public abstract void myClickHandler(View view);
}
