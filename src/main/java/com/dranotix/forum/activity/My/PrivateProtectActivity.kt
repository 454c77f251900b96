/*
 * Shows privacy settings: a link to the personal-info guide, two switches stored as booleans in
 * the default MMKV store, and a list of five runtime permissions with their current grant state.
 * init wires these in order once the lazy binding is first read. Every permission row opens the
 * app's system settings, and onResume rebinds all rows so a grant changed there shows on return.
 */
package com.dranotix.forum.activity.My

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranotix.forum.R
import com.dranotix.forum.databinding.ActivityPrivateProtectBinding
import com.dranotix.forum.entity.my.PrivatePermissionEntity
import com.qianfanyun.base.BaseView
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV

import util.PermissionUtils

class PrivateProtectActivity : BaseActivity() {

    // Creates the binding through its static factory, then uses it as the content view
    private val binding: ActivityPrivateProtectBinding by lazy {
        ActivityPrivateProtectBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
            (this as? ViewDataBinding)?.lifecycleOwner =
                this@PrivateProtectActivity
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.back.setOnClickListener {
            finish()
        }
        initPersonInfoEntry()
        initToggles()
        initPermissionList()
    }

    override fun onResume() {
        super.onResume()
        // Grant state is read only in onBindViewHolder, so a full rebind is what refreshes the row
        // labels after the user comes back from the settings screen.
        binding.rvPermission.adapter?.notifyDataSetChanged()
    }

    private fun initPersonInfoEntry() {
        binding.personInfoGuide.setOnClickListener {
            startActivity(Intent(this, PersonInfoGuideActivity::class.java))
        }
    }

    private fun initToggles() {
        // The switch starts from the stored flag, which is false when the key has never been
        // written. The !! throws a NullPointerException if defaultMMKV() returns null, while the
        // writes below simply skip in that case.
        binding.toggleSearchHistory.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!)
        // Writes the new state on every change, so the stored value follows the switch; both
        // branches just store the toggle's value.
        binding.toggleSearchHistory.setOnToggleChanged {
            if (it) {
                MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
            }
        }
        // Same pattern as the search-history switch, under its own key.
        binding.toggleReadHistory.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!)
        binding.toggleReadHistory.setOnToggleChanged {
            if (it) {
                MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
            } else {
                MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
            }
        }
    }

    override fun setAppTheme() {
    }

    private fun initPermissionList() {
        // The header names the app through the app_name string resource.
        binding.tvAllowApp.text = "允许\"${getString(R.string.app_name)}\""
        // The order of additions is the display order. Each entry pairs a title, a description and
        // the manifest permission string that the adapter checks.
        val permissions = mutableListOf<PrivatePermissionEntity>()
        permissions.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        )
        permissions.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                "android.permission.CAMERA"
            )
        )
        permissions.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                "android.permission.RECORD_AUDIO"
            )
        )
        permissions.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                "android.permission.READ_PHONE_STATE"
            )
        )
        permissions.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再收集你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )

        binding.rvPermission.layoutManager = LinearLayoutManager(mContext)
        binding.rvPermission.adapter = PermissionAdapter(this, permissions)

        // initPermissionList runs only from init, so this divider is added once; a second call
        // would stack another decoration.
        binding.rvPermission.addItemDecoration(
            SimpleDivider(
                Color.parseColor("#e6e6e6"),
                1, 0, 0
            )
        )
    }

    /**
     * Each row shows whether its permission is granted at the moment the row is bound. Rows
     * are bound again when the screen resumes.
     */
    class PermissionAdapter(val activity: Activity, val permissions: List<PrivatePermissionEntity>) :
        RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int {
            return permissions.size
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val entity = permissions[position]
            holder.setText(R.id.tv_name, entity.name)
            holder.setText(R.id.tv_des, entity.des)
            // The label comes from a live check on each bind. For example, with CAMERA granted
            // that row shows the enabled text; otherwise it shows the go-to-settings text.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    entity.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row, granted or not, opens the app's settings page instead of requesting the
            // permission in place.
            holder.itemView.setOnClickListener {
                PermissionUtils.openAppSettings(activity)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            // The parent supplies layout params, but attachToRoot is false because RecyclerView
            // adds the view itself.
            return BaseView(LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent,false))
        }
    }
}
