/*
 * Registers the two row kinds of the account list on a BindingAdapter, mapping String models to
 * the title layout and IdentityItem models to the content layout. It then installs one bind
 * callback for both kinds. AccountLoadSuccessHandler passes it as the setup block of the
 * RecyclerView.
 */
package app.account2

import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import com.drake.brv.BindingAdapter
import com.calsavia.model_core.model.IdentityItem
import java.lang.reflect.Modifier

object AccountListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        val stringLayout = LayoutIds.item_multi_type_title
        // interface types go to a separate pool, concrete classes straight into the type pool
        if (Modifier.isInterface(String::class.java.modifiers)) {
            with(p1) { String::class.java.addInterfaceType(StringInterfaceLayoutFactory(stringLayout)) }
        } else {
            p1.typePool[String::class.java] = StringLayoutFactory(stringLayout)
        }
        val identityLayout = LayoutIds.item_multi_type_content
        if (Modifier.isInterface(IdentityItem::class.java.modifiers)) {
            with(p1) { IdentityItem::class.java.addInterfaceType(IdentityInterfaceLayoutFactory(identityLayout)) }
        } else {
            p1.typePool[IdentityItem::class.java] = IdentityLayoutFactory(identityLayout)
        }
        // IdentityItemBinder switches on the view type, so the layout ids registered above must
        // match its cases or rows stay unfilled.
        p1.onBind(IdentityItemBinder)
    }
}
