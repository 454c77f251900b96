/*
 * Shows a static guide screen whose only wired action is a back control that closes the activity.
 * The layout is built lazily, so nothing is on screen until binding is first read.
 */
package com.dranotix.forum.activity.My

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.dranotix.forum.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity

class PersonInfoGuideActivity : BaseActivity() {

    // Creates the binding through its static factory, then uses it as the content view
    private val binding: ActivityPersonInfoGuideBinding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
            (this as? ViewDataBinding)?.lifecycleOwner =
                this@PersonInfoGuideActivity
        }
    }

    /**
     * Reading binding here runs its lazy initializer, so the layout is inflated and set as content
     * before the listener is attached.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }
}
