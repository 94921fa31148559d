// Stands in for a colour-picker library's dialog: a swatch and seek bars for R, G, B (and A).
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class a {
	final AlertDialog dialog;
	private final int[] argb;

	public a(Context context, int color, boolean alpha, final i listener) {
		argb = new int[] { alpha ? Color.alpha(color) : 255, Color.red(color), Color.green(color), Color.blue(color) };
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final View swatch = new View(context);
		swatch.setBackgroundColor(color());
		layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
		for (int k = alpha ? 0 : 1; k < 4; k++) {
			final int channel = k;
			LinearLayout row = new LinearLayout(context);
			TextView label = new TextView(context);
			label.setText(String.valueOf("ARGB".charAt(k)));
			SeekBar bar = new SeekBar(context);
			bar.setMax(255);
			bar.setProgress(argb[k]);
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					argb[channel] = progress;
					swatch.setBackgroundColor(color());
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			row.addView(label);
			row.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			layout.addView(row);
		}
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("OK", (d, which) -> listener.a(this, color()))
				.setNegativeButton("Cancel", (d, which) -> listener.a(this))
				.setOnCancelListener(d -> listener.a(this)).create();
	}

	private int color() {
		return Color.argb(argb[0], argb[1], argb[2], argb[3]);
	}

	public void d() {
		dialog.show();
	}
}
