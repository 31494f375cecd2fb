package environment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.AppUrlEntity
import app.ids.LayoutIds
import app.ids.ViewIds
import app.toast.ToastUtils
import com.calsavia.blj.commom.mydatabase.AppDatabase
import com.calsavia.blj.user.appenvironment.AppEnvironmentActivity
import config.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lists the saved service environments (table app_url_form) on the environment page, the chosen
 * one ticked. Tapping a row makes it the only chosen one and switches requests to its host at
 * once. The list follows the table, so it redraws after each change.
 */
fun EnvironmentLoadCoroutine(activity: AppEnvironmentActivity): suspend CoroutineScope.() -> Unit = {
    val dao = AppDatabase.getDatabase().recordDao()
    val adapter = EnvironmentAdapter { entity ->
        activity.lifecycleScope.launch {
            adapterItems(activity).forEach { dao.updateStatus(it.id, it.id == entity.id) }
            ServerConfig.baseUrl = entity.app_host ?: ""
            ToastUtils.show("已切换到" + entity.title)
        }
    }
    activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    activity.binding.recyclerView.adapter = adapter
    dao.observeUrls().collect { adapter.submit(it) }
}

private fun adapterItems(activity: AppEnvironmentActivity): List<AppUrlEntity> =
    (activity.binding.recyclerView.adapter as EnvironmentAdapter).items

private class EnvironmentAdapter(
    private val onChoose: (AppUrlEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AppUrlEntity> = emptyList()
        private set

    fun submit(list: List<AppUrlEntity>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(LayoutIds.item_check_app_environment, parent, false)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = items[position]
        // Row of item_check_app_environment: title tvName, host tvHost, tick ivRight on the chosen one.
        holder.itemView.findViewById<TextView>(ViewIds.tvName).text = entity.title
        holder.itemView.findViewById<TextView>(ViewIds.tvHost).text = entity.app_host
        holder.itemView.findViewById<ImageView>(ViewIds.ivRight).visibility =
            if (entity.isChoose) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { onChoose(entity) }
    }

    override fun getItemCount(): Int = items.size
}
