/*
 * Handles a loaded account response by showing the content view and flattening the identity groups
 * into one model list. It shows that list in a linear RecyclerView configured by AccountListSetup,
 * then routes clicks on the item view to ItemClickHandler.
 */
package app.account2

import app.util.LogUtil
import app.ids.ViewIds
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.calsavia.blj.user.account.AccountActivity
import com.calsavia.model_core.model.UserInfoResponse
import java.util.ArrayList

class AccountLoadSuccessHandler(private val activity: AccountActivity) : (UserInfoResponse) -> Unit {
    override fun invoke(p1: UserInfoResponse) {
        activity.showContent()
        val list = p1.data.identityList
        activity.binding.recyclerView.linear()
        // each group title is followed by the items of its group
        val models = ArrayList<Any?>()
        for (identity in list) {
            models.add(identity.groupTitle)
            models.addAll(identity.identityItemList)
        }
        activity.binding.recyclerView.setup(AccountListSetup).models = models
        // The click handler is attached after setup, because bindingAdapter reads the adapter that
        // setup installs.
        activity.binding.recyclerView.bindingAdapter.onClick(ViewIds.item, block = ItemClickHandler)
        LogUtil.d("ST--->请求成功","ffff")
    }
}
