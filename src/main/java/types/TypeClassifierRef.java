package types;

/** What a type is made from: for a ClassRef, a class. */
public interface TypeClassifierRef {
}
