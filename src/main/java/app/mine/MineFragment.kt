/*
 * The view is wired to each row's click action, and the header is filled first from the locally
 * stored user, then again from every successful UserDetailsState the view model posts. A success
 * is also stored through UserSession.bindUserInfo before it is shown. The binding is held only
 * between onViewCreated and onDestroyView. Observers use viewLifecycleOwner so they stop with the
 * view.
 */
package app.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.UserSession
import app.databinding.FragmentMineBinding
import com.calsavia.blj.R
import app.event.CommonEvent
import app.ids.LayoutIds
import app.net.ApiResult
import app.net.request.doOnSuccess
import app.state.UserDetailsState
import coil.load
import com.calsavia.model_core.model.UserInoDetailsData
import com.calsavia.model_core.model.UserInoDetailsResponse
import ext.setOnSafeClickListener

/**
 * The "mine" tab (last tab of the main screen): the user's header and membership card from the
 * stored user info, and rows to the H5 pages, the QR code, the store pages and the settings.
 * The header is reloaded whenever the event "更新用户信息" arrives.
 */
class MineFragment : Fragment(LayoutIds.fragment_mine) {

    val viewModel: MineViewModel by viewModels()

    /**
     * Nullable so the view tree is not kept after onDestroyView.
     */
    private var binding: FragmentMineBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMineBinding.bind(view)
        this.binding = binding
        with(binding) {
            userInfo.setOnSafeClickListener(OpenUserInfoPageClick(this@MineFragment))
            layoutVisitingCard.setOnSafeClickListener(OpenAboutPageClick(this@MineFragment))
            tvUpdateVip.setOnSafeClickListener(OpenUserAgreementClick(this@MineFragment))
            storeDecorationIndex.setOnSafeClickListener(OpenStoreFinishPageClick(this@MineFragment))
            cvShop.setOnSafeClickListener(OpenEmployeePageClick(this@MineFragment))
            cvMine.setOnSafeClickListener(OpenMineQrcodeClick(this@MineFragment))
            cvHelp.setOnSafeClickListener(OpenHelpPageClick(this@MineFragment))
            cvSetting.setOnSafeClickListener(OpenSettingsClick(this@MineFragment))
            cvSM.setOnSafeClickListener(OpenStoreManagePageClick(this@MineFragment))
            // These two rows are looked up by id rather than through the binding.
            view.findViewById<View>(R.id.shareCard).setOnSafeClickListener(OpenSharePageClick(this@MineFragment))
            view.findViewById<View>(R.id.staffManage).setOnSafeClickListener(OpenStoreManageToast)
        }
        // The stored copy is shown at once, so the header does not wait for the network.
        showUser(UserSession.getLocalUserInfo())
        CommonEvent.onEvent(viewLifecycleOwner, "更新用户信息", RefreshUserClick(this))
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is UserDetailsState) {
                // state.data is typed ApiResult<*>, so the cast assumes a UserDetailsState always
                // carries a user-details response.
                @Suppress("UNCHECKED_CAST")
                (state.data as ApiResult<UserInoDetailsResponse>).doOnSuccess {
                    // Stored before display so later getLocalUserInfo calls return these details.
                    UserSession.bindUserInfo(it.data)
                    showUser(it.data)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showUser(user: UserInoDetailsData?) {
        // Returns when the view is gone, e.g. a result arriving after onDestroyView.
        val binding = binding ?: return
        if (user == null) return
        with(binding) {
            ivPeopleHead.load(user.avatar)
            tvName.text = user.userName
            tvId.text = user.mobile
            // Roles are joined with "、", e.g. [A, B] gives "A、B"; an empty list gives empty text.
            tvCompany.text = user.roleNames.joinToString("、")
            ivVipLogo.load(user.userTypeIcon)
            tvVipState.text = user.userTypeDesc
            // Only the label switches; the date itself goes unchanged into tvBottomExpireDate.
            tvExpire.text = if (user.expire) "已到期" else "有效期至"
            tvBottomExpireDate.text = user.expireDate
            // The store block is for shopkeepers.
            layoutMineStore.visibility = if (user.shopkeeper) View.VISIBLE else View.GONE
        }
    }
}
