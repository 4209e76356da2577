/*
 * Builds the messages tab in code: a row of three equal-width text entries over a frame that hosts
 * a child ConversationFragment. The frame's view id is kept in listId and saved with the instance
 * state. After recreation, the child fragment manager then finds the restored conversation list
 * under the same id and does not add a second one.
 */
package com.drameto.companion.nim.msgpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gxqz.yeban.R
import app.ui.action.AlertActionClickListener
import app.ui.action.SwitchClickRouter
import app.ui.action.SwitchClickRouterExtended
import conversation.ConversationFragment

/**
 * The messages tab: entries to the friends, follows and fans lists above the recent
 * conversations. type is 0 on the home page and 1 inside a room.
 */
class ContactFragment : Fragment() {
    /**
     * Id of the conversation frame; NO_ID until onCreateView picks one.
     */
    private var listId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment reuses the same frame id as its restored child fragment.
        outState.putInt("list_id", listId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val entries = LinearLayout(context)
        // Width 0 with weight 1 for each entry splits the row into three equal parts.
        entries.addView(entry(R.id.contact_entry_friends, "好友", SwitchClickRouterExtended(this, 5)), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        entries.addView(entry(R.id.contact_entry_follows, "关注", SwitchClickRouter(this, 5)), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        entries.addView(entry(R.id.contact_entry_fans, "粉丝", AlertActionClickListener(this, 7)), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(entries)
        val list = FrameLayout(context)
        // The field is tried first because it survives a view rebuilt on the same instance; the
        // saved bundle covers a recreated instance; only then is a fresh id generated.
        if (listId == View.NO_ID) listId = savedInstanceState?.getInt("list_id", View.NO_ID) ?: View.NO_ID
        if (listId == View.NO_ID) listId = View.generateViewId()
        list.id = listId
        // Height 0 with weight 1 lets the list take all the height left under the entry row.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // A restored ConversationFragment is already attached under listId, so a new one is added
        // only when none is found.
        if (childFragmentManager.findFragmentById(listId) == null) {
            childFragmentManager.beginTransaction().add(list.id, ConversationFragment()).commitAllowingStateLoss()
        }
        return root
    }

    private fun entry(id: Int, label: String, listener: View.OnClickListener): TextView {
        val view = TextView(requireContext())
        view.id = id
        view.setPadding(0, 24, 0, 24)
        view.text = label
        view.gravity = android.view.Gravity.CENTER
        view.setOnClickListener(listener)
        return view
    }

    companion object {
        /**
         * The type is stored in the arguments under "type", which the framework keeps across
         * recreation.
         */
        fun newInstance(type: Int): ContactFragment {
            val fragment = ContactFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }
}
