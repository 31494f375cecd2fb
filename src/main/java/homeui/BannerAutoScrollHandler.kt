package homeui

import com.calsavia.blj.index.adapter.viewholder.LayoutBannerViewHolder

// 值大于 0 时停止自动轮播，否则 3 秒后继续
internal class BannerAutoScrollHandler(private val holder: LayoutBannerViewHolder) :
    (Number) -> Unit {
    override fun invoke(value: Number) {
        // toInt truncates, so 0.5 counts as zero and resumes scrolling.
        if (value.toInt() > 0) {
            holder.handler.removeCallbacks(holder.autoScrollRunnable)
        } else {
            // one pending turn at a time: every settled scroll frame (offset 0) comes here
            holder.handler.removeCallbacks(holder.autoScrollRunnable)
            holder.handler.postDelayed(holder.autoScrollRunnable, 3000)
        }
    }
}
