// Stands in for a colour-picker library's dialog listener.
package yuku.ambilwarna;

public interface i {
	void a(a dialog);

	void a(a dialog, int color);
}
