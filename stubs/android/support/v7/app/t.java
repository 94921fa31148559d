// Stands in for the support library's compat activity.
package android.support.v7.app;

public class t extends android.app.Activity {
}
