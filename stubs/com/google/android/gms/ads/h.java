// Stand-in for Google Mobile Ads' AdView (not rebuilt): an empty View that keeps what it was given and asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class h extends View {
	public final List<f_2> requests = new ArrayList<>();
	public g_2 size;
	public String unitId;
	public boolean paused, destroyed;

	public h(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(0, widthSpec), Math.round(size.height * getResources().getDisplayMetrics().density));
	}

	public void setAdSize(g_2 size) {
		this.size = size;
	}

	public void setAdUnitId(String id) {
		unitId = id;
	}

	/** loadAd */
	public void a(f_2 request) {
		requests.add(request);
	}

	/** resume */
	public void a() {
		paused = false;
	}

	/** pause */
	public void b() {
		paused = true;
	}

	/** destroy */
	public void c() {
		destroyed = true;
	}
}
