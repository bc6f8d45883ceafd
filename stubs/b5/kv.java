// Stand-in for the ads SDK's JS engine as TaggedHolder kind 9's m_4 receives it (b5.tv implements it).
package b5;

public interface kv {
}
