// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package mediation;

public interface InitializationCompleteListener {

    void onInitializationComplete(InitializationResult result);
}
