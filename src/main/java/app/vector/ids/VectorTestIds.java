/*
 * Holds one int id constant, inlined wherever it is used.
 */
package app.vector.ids;

public final class VectorTestIds {
    public static final int abc_vector_test = 2131165269;

    private VectorTestIds() {
    }
}
