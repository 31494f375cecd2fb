/*
 * Shows the final logoff warning page with a red action button. Tapping the button reads the
 * stored user info. Users with roleType 0 and at least one salesclerk get a TipLogoffDialog that
 * only closes. Everyone else gets a confirm dialog whose confirm sends the logoff request. That
 * request's result arrives through this fragment's own view model state.
 */
package app.logoff

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import app.account.UserSession
import ext.setOnSafeClickListener
import app.context.AppContextHolder
import app.popup.PopupInfo
import app.toast.ToastUtils
import com.calsavia.blj.commom.dialog.SimpleDialog
import com.calsavia.blj.commom.dialog.TipLogoffDialog
import com.calsavia.blj.user.R
import app.databinding.LogoffTipBinding
import fragments.PermissionFragment
import viewbinding.FragmentViewBindingDelegate

/**
 * 注销
 */
internal class LogoffTipFragment : PermissionFragment(R.layout.fragment_logoff_tip) {

    internal val binding: LogoffTipBinding by FragmentViewBindingDelegate(LogoffTipBinding::class.java, this)
    internal val viewModel: LogoffViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionText.apply {
            // The background is built from a 6dp value converted to pixels with the app context's
            // display metrics.
            background = app.helper.ToastUtils.createDrawable(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    AppContextHolder.inst.resources.displayMetrics
                ),
                "#FFEA3E4F",
                "#FFEA3E4F",
                0
            )
            setOnSafeClickListener {
                // Nothing happens when no local user info is stored.
                UserSession.getLocalUserInfo()?.let {
                    // roleType 0 with salesclerkCnt 1 or more gets the blocking tip. roleType 0
                    // with 0 clerks, or any other role, gets the confirm dialog.
                    if (it.roleType == 0 && it.salesclerkCnt > 0) {
                        // Fails early when the fragment is detached
                        requireContext()
                        val popupInfo = PopupInfo()
                        val dialog = TipLogoffDialog(requireContext())
                        // Confirming only dismisses the dialog, so no logoff request is sent on
                        // this path.
                        dialog.onConfirm = ConfirmDialogAction(dialog)
                        dialog.popupInfo = popupInfo
                        dialog.show()
                    } else {
                        // Fails early when the fragment is detached
                        requireContext()
                        val popupInfo = PopupInfo()
                        val dialog = SimpleDialog(requireContext())
                        dialog.title = "风险操作"
                        dialog.content = "确认注销账号，确认后不可撤回操作"
                        dialog.confirmText = "确认注销"
                        // Confirm launches the logoff request, and its result comes back through
                        // viewModel.state below.
                        dialog.onConfirm = ConfirmLogoffAction(this@LogoffTipFragment)
                        dialog.popupInfo = popupInfo
                        dialog.show()
                    }
                }
            }
        }
        addBackCallback(viewLifecycleOwner, ::onBack)
        // Only Logoff states are handled here; any other state is ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is LogoffState.Logoff) {
                state.result.handle(LogoffTipSuccessHandler(this), LogoffTipFailureHandler)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onBack(): Boolean {
        requireActivity().finish()
        return true
    }
}
