// Stand-in for an ads SDK callback interface that TaggedHolder implements (its methods come from the others).
package m4;

public interface e_2 {
}
