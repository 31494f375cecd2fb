/*
 * Declares four edge constants: Left, Right, Top and Bottom.
 */
package app.edge;

public enum Edge {
    Left,
    Right,
    Top,
    Bottom;

    Edge() {
    }
}
