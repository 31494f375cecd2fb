/*
 * Holds the int id constant for the classic footer; being a static final literal, it is inlined
 * into the code that uses it.
 */
package app.refresh.ids;

public final class ClassicsFooterIds {
    public static final int srl_classics_footer = 2131427557;

    private ClassicsFooterIds() {
    }
}
