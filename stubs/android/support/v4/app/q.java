// Stands in for the support library's fragment activity.
package android.support.v4.app;

public class q extends android.app.Activity {
	public x d() {
		return new x(getFragmentManager());
	}
}
