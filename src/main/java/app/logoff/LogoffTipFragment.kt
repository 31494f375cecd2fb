package app.logoff

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import app.account.UserSession
import app.bundle.setOnSingleClick
import app.context.AppContextHolder
import app.toast.ToastUtils
import com.calsavia.blj.commom.dialog.SimpleDialog
import com.calsavia.blj.commom.dialog.TipLogoffDialog
import com.calsavia.blj.user.R
import com.calsavia.blj.user.databinding.FragmentLogoffTipBinding
import fragments.PermissionFragment
import viewbinding.FragmentViewBindingDelegate

/**
 * 注销
 */
internal class LogoffTipFragment : PermissionFragment(R.layout.fragment_logoff_tip) {

    internal val binding: FragmentLogoffTipBinding by FragmentViewBindingDelegate(FragmentLogoffTipBinding::class.java, this)
    /**
     * viewModels() scopes this to this fragment, so it is a separate instance from
     * LogoffFragment's and sees only its own state.
     */
    internal val viewModel: LogoffViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAction.apply {
            // 6 dp is converted to pixels for the current screen density.
            background = ToastUtils.roundedBackground(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    AppContextHolder.inst.resources.displayMetrics
                ),
                "#FFEA3E4F",
                "#FFEA3E4F",
                0
            )
            setOnSingleClick {
                UserSession.getLocalUserInfo()?.let {
                    // Role 0 with at least one salesclerk gets the tip dialog, whose confirm never
                    // sends the logoff request; everyone else gets the risk confirmation.
                    if (it.roleType == 0 && it.salesclerkCnt > 0) {
                        // Fails early when the fragment is detached
                        requireContext()
                        val popupInfo = vb.d_2()
                        val dialog = TipLogoffDialog(requireContext())
                        dialog.setOnConfirm(ConfirmDialogAction(dialog))
                        dialog.g = popupInfo
                        dialog.s()
                    } else {
                        // Fails early when the fragment is detached
                        requireContext()
                        val popupInfo = vb.d_2()
                        // Confirming here is the only path that sends the logoff request.
                        val dialog = SimpleDialog(requireContext())
                        dialog.setTitle("风险操作")
                        dialog.setContent("确认注销账号，确认后不可撤回操作")
                        dialog.setConfirmText("确认注销")
                        dialog.setOnConfirm(ConfirmLogoffAction(this@LogoffTipFragment))
                        dialog.g = popupInfo
                        dialog.s()
                    }
                }
            }
        }
        addBackCallback(viewLifecycleOwner, ::onBack)
        // Only Logoff results are handled; any other state is ignored.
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
        // Back closes the activity rather than returning to the code page on the back stack.
        requireActivity().finish()
        return true
    }
}
