// Stand-in for an ads SDK callback interface that TaggedHolder implements (its methods come from the others).
package b5;

public interface x31 {
}
