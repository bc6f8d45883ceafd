// Stand-in for an ads SDK request handed to b5.bp by TaggedHolder kind 21.
package com.google.android.gms.internal.ads;

public class m0_2 {
}
