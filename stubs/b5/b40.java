// Stand-in for the ads SDK's one-argument callback (TaggedHolder kind 9: the JS engine loaded).
package b5;

public interface b40 {
    void m_4(Object result);
}
