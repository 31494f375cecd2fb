/*
 * Int id constants for the classic header's arrow, progress and title views, inlined at compile
 * time.
 */
package app.refresh.ids;

public final class ClassicsHeaderIds {
    public static final int srl_classics_arrow = 2131231379;
    public static final int srl_classics_progress = 2131231381;
    public static final int srl_classics_title = 2131231382;

    private ClassicsHeaderIds() {
    }
}
