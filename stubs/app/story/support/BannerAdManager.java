/*
 * Stand-in for the ad service's banner manager, which is not rebuilt here. It uses no ad SDK: its
 * banner is a plain grey box at the bottom of the container that the screen hands in.
 */
package app.story.support;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public class BannerAdManager {
    public View adView;
    private final RelativeLayout container;

    public BannerAdManager(Activity activity, RelativeLayout container) {
        this.container = container;
        adView = new View(activity);
        adView.setBackgroundColor(Color.GRAY);
    }

    /** Places the box; the two flags are the ad service's and mean nothing to this stand-in. */
    public void loadAds(boolean first, boolean second) {
        float density = container.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (50 * density));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(adView, params);
    }

    public void onNavigate() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        container.removeView(adView);
    }
}
