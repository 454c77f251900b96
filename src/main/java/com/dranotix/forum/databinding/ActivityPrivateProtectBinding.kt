/*
 * Hand-written view bindings for the privacy-protection screen and the personal-info guide screen.
 * Each class inflates its layout without a parent and resolves its views by id once, in the
 * constructor, so callers hold fields instead of repeating lookups.
 */
package com.dranotix.forum.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranotix.forum.R
import com.dranotix.forum.widget.ToggleView

class ActivityPrivateProtectBinding(val root: View) {
    /**
     * Every lookup ends in !!, so building a binding throws NullPointerException if the layout
     * lacks any of these ids.
     */
    val back: View = root.findViewById(R.id.back)!!
    val personInfoGuide: View = root.findViewById(R.id.person_info_guide)!!
    val toggleSearchHistory: ToggleView = root.findViewById(R.id.toggle_search_history)!!
    val toggleReadHistory: ToggleView = root.findViewById(R.id.toggle_read_history)!!
    val tvAllowApp: TextView = root.findViewById(R.id.tv_allow_app)!!
    val rvPermission: RecyclerView = root.findViewById(R.id.rv_permission)!!

    companion object {
        /**
         * Inflating with a null parent means the layout params on the XML root are not resolved
         * against any container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityPrivateProtectBinding(inflater.inflate(R.layout.activity_private_protect, null))
    }
}

class ActivityPersonInfoGuideBinding(val root: View) {
    val back: View = root.findViewById(R.id.back)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityPersonInfoGuideBinding(inflater.inflate(R.layout.activity_person_info_guide, null))
    }
}
