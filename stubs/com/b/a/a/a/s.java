// Stands in for a photo-picker library's selection listener.
package com.b.a.a.a;

public interface s {
	void a();

	void a(long[] ids, int[] orientations, boolean isScrapbook);
}
