// Stand-in for the Google Mobile Ads SDK's native loader factory (yk.f.b); the stand-in builds
// loaders directly in uk, so it holds nothing.
package b5;

public class wk {}
