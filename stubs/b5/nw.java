// Stand-in for the Google Mobile Ads SDK's mediation adapter creator; the stand-in mediates
// nothing, so it holds nothing.
package b5;

public class nw {}
