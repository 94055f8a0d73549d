// Stand-in for Google Mobile Ads' AdView (not rebuilt): an empty View that keeps what it was given and asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
	public final List<AdRequest> requests = new ArrayList<>();
	public AdSize size;
	public String unitId;
	public boolean paused, destroyed;

	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(0, widthSpec), Math.round(size.height * getResources().getDisplayMetrics().density));
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdUnitId(String id) {
		unitId = id;
	}

	public void loadAd(AdRequest request) {
		requests.add(request);
	}

	public void resume() {
		paused = false;
	}

	public void pause() {
		paused = true;
	}

	public void destroy() {
		destroyed = true;
	}
}
