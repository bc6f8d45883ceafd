// Stand-in for the ads SDK's player analytics listener, passed to TaggedHolder kind 26's b(...).
package b5;

public interface ex1 {
}
