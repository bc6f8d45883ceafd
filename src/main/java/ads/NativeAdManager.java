/*
 * Builds and starts native ad loads for two slots, banner native and plain native. Each slot has
 * its own unit id, loaded-ad listener and static loader field. Both methods read the shared static
 * adConfig, which must already hold a PrefsHolder. Each method attaches its listeners to a loader
 * builder, builds a c4.c_2 loader and sends one request. Each load's c4.b_2 listener restarts that
 * same load from I(), so loading repeats for as long as that hook is called.
 */
package ads;

import android.app.Activity;
import android.os.RemoteException;

import b5.ak;
import b5.gn;
import b5.hn;
import b5.ik;
import b5.nw;
import b5.ol;
import b5.pn;
import b5.qn;
import b5.uk;
import b5.wk;
import b5.yk;
import b5.yy;

import c4.j_2;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import listeners.BannerNativeListener;

import prefs.PrefsHolder;

import app.remote.PrefsStringHelper;

public final class NativeAdManager {

  /**
   * Each load overwrites its loader field, dropping the previous loader.
   */
  public static c4.c_2 nativeAdLoader;
  public static c4.c_2 bannerNativeAdLoader;
  public static PrefsHolder adConfig;
  public static o4.b_2 nativeAd;
  public static o4.b_2 bannerNativeAd;

  public static final class NativeAdLoader {

    /**
     * Loads with the banner native unit id, sends loaded ads to BannerNativeListener and keeps the
     * loader in bannerNativeAdLoader.
     */
    public static final void loadBannerNativeAd(Activity context) {
      String adUnitId;
      Activity activity = context;

      PrefsHolder config = NativeAdManager.adConfig;
      checks.NullChecks.checkNotNull(config);
      // The unit id comes from PrefsStringHelper, given R.string.off and the banner native id
      // string resource.
      adUnitId =
              PrefsStringHelper.getStringPref(
                      config.context, R.string.off, config.preferences, config.context.getString(R.string.admobe_banner_native_id));

      wk loaderFactory = yk.f.b;
      nw adapterCreator = new nw();
      // The builder comes from d(activity, false) and is cast to ol. Any other return type would
      // throw ClassCastException.
      ol builder = (ol) new uk(loaderFactory, activity, adUnitId, adapterCreator).d(activity, false);
      BannerNativeListener loadedListener = BannerNativeListener.INSTANCE;
      // Failures while attaching a listener are only logged, and the load continues without that
      // listener.
      try {
        builder.Z0(new yy(loadedListener));
      } catch (RemoteException e) {
        o.e_2.r("Failed to add google native ad listener", e);
      }

      c4.b_2 adListener =
              new c4.b_2() {

                @Override
                public void I() {
                  loadBannerNativeAd(activity);
                }

                @Override
                public void c(j_2 error) {}

                @Override
                public void f() {}
              };
      try {
        builder.o0(new ak(adListener));
      } catch (RemoteException e) {
        o.e_2.r("Failed to set AdListener.", e);
      }

      c4.c_2 nativeAd;
      // If building throws, a loader over an empty pn/qn pair is used instead, so the field and
      // the request below have a loader in both branches.
      try {
        nativeAd = new c4.c_2(activity, builder.b(), ik.a);
      } catch (RemoteException e) {
        o.e_2.o("Failed to build AdLoader.", e);
        qn emptyLoader = new qn();
        nativeAd = new c4.c_2(activity, new pn(emptyLoader), ik.a);
      }
      // The slot is set before the request is sent, so it holds this loader even if the load call
      // fails.
      bannerNativeAdLoader = nativeAd;

      gn requestBuilder = new gn();
      requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      hn adRequest = new hn(requestBuilder);
      try {
        // Starts the load on the loader's c, using the request converted by a with b. A
        // RemoteException is only logged.
        nativeAd.c.c0(nativeAd.a.a(nativeAd.b, adRequest));
      } catch (RemoteException e) {
        o.e_2.o("Failed to load ad.", e);
      }
    }

    /**
     * Same flow as loadBannerNativeAd, but with the native unit id, NativeAdListener as
     * receiver and nativeAdLoader as the slot.
     */
    public static final void loadNativeAd(Activity context) {
      String adUnitId;
      Activity activity = context;

      PrefsHolder config = NativeAdManager.adConfig;
      checks.NullChecks.checkNotNull(config);
      adUnitId =
              PrefsStringHelper.getStringPref(
                      config.context, R.string.off, config.preferences, config.context.getString(R.string.admobe_native_id));

      wk loaderFactory = yk.f.b;
      nw adapterCreator = new nw();
      ol builder = (ol) new uk(loaderFactory, activity, adUnitId, adapterCreator).d(activity, false);
      NativeAdListener loadedListener = NativeAdListener.INSTANCE;
      try {
        builder.Z0(new yy(loadedListener));
      } catch (RemoteException e) {
        o.e_2.r("Failed to add google native ad listener", e);
      }

      c4.b_2 adListener =
              new c4.b_2() {

                @Override
                public void I() {
                  // This restarts loadNativeAd, not the banner load.
                  loadNativeAd(activity);
                }

                @Override
                public void c(j_2 error) {}

                @Override
                public void f() {}
              };
      try {
        builder.o0(new ak(adListener));
      } catch (RemoteException e) {
        o.e_2.r("Failed to set AdListener.", e);
      }

      // This local holds the loader and hides the static nativeAd field, which this method does
      // not write.
      c4.c_2 nativeAd;
      try {
        nativeAd = new c4.c_2(activity, builder.b(), ik.a);
      } catch (RemoteException e) {
        o.e_2.o("Failed to build AdLoader.", e);
        qn emptyLoader = new qn();
        nativeAd = new c4.c_2(activity, new pn(emptyLoader), ik.a);
      }
      nativeAdLoader = nativeAd;

      gn requestBuilder = new gn();
      requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      hn adRequest = new hn(requestBuilder);
      try {
        nativeAd.c.c0(nativeAd.a.a(nativeAd.b, adRequest));
      } catch (RemoteException e) {
        o.e_2.o("Failed to load ad.", e);
      }
    }
  }

}
