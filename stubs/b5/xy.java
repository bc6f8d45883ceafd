// Stand-in for the Google Mobile Ads SDK's native ad implementation: the plain native ad a load
// hands on (no network), with fixed text assets and one-colour images.
package b5;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class xy extends nativeads.NativeAdImpl {
    /** The icon. */
    public final Image c = new Image(new ColorDrawable(Color.GRAY));
    private final Drawable media = new ColorDrawable(Color.LTGRAY);
    private final ak adListener;
    /** The ad unit the ad was served for. */
    public String adUnitId;

    /** adListener: hears of clicks; may be null. */
    public xy(ak adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getHeadline() {
        return "Stand-in ad";
    }

    @Override
    public String getBody() {
        return "Served by the ad SDK stand-in";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Drawable getMediaContent() {
        return media;
    }

    @Override
    public Image getIcon() {
        return c;
    }

    @Override
    public void reportClick() {
        if (adListener != null) {
            adListener.a.I();
        }
    }

    /** Nothing to release: the stand-in holds no SDK resources. */
    @Override
    public void destroy() {}
}
