/*
 * One int id constant per footer state, from pulling and release through loading, refreshing,
 * finish, failed and nothing; as static final literals they are copied into the code that uses
 * them, so a changed value needs that code rebuilt.
 */
package app.refresh.ids;

public final class FooterStateIds {
    public static final int srl_footer_failed = 2131820714;
    public static final int srl_footer_finish = 2131820715;
    public static final int srl_footer_loading = 2131820716;
    public static final int srl_footer_nothing = 2131820717;
    public static final int srl_footer_pulling = 2131820718;
    public static final int srl_footer_refreshing = 2131820719;
    public static final int srl_footer_release = 2131820720;

    private FooterStateIds() {
    }
}
