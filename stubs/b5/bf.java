// Stand-in for the ads SDK's progress listener that TaggedHolder kind 8 posts to (through b5.af).
package b5;

public interface bf {
    void a(int value1, int value2, int value3, float factor);
}
