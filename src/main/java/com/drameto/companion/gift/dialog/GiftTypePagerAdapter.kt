/*
 * Builds the outer pager of gift-type tabs, one item per GiftTypeListBean, using giftType as the
 * view type. Type 4 becomes a horizontal interact list; every other type becomes paged grids with
 * a dot indicator. Paged-grid adapters are cached per tab position, and selectGift pushes one
 * selected id down into every cached GiftItemAdapter and into the shared interact adapter.
 * setQuantity changes the multiplier for interact prices, and refreshPackage reloads the type-2
 * tab's gifts in place.
 */
package com.drameto.companion.gift.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackDispatcher3
import app.data.ImageUtils
import app.databinding.GiftInteractItemBinding
import app.ui.action.SwitchClickRouterExtended
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.gift.bean.GiftTypeListBean
import navigator.CircleNavigator
import kotlin.math.ceil

class GiftTypePagerAdapter(val dataList: MutableList<GiftTypeListBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by tab position and filled on first bind; reused afterwards, so selection and package
     * contents persist across rebinds.
     */
    val pageAdapters: HashMap<Int, GiftPagesAdapter> = HashMap()

    /**
     * Multiplier for interact prices; for example, price 10 with quantity 3 shows 30.
     */
    private var quantity = 0
    /**
     * Stored as -1 when the selection is cleared, which matches no gift.
     */
    var selectedGiftId = -1

    /**
     * One interact adapter, created on first use, is shared by every interact tab; each bind
     * points its items at the current tab's list.
     */
    private val interactAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter().apply {
            register(GiftInfo::class.java, object : ItemViewBinder<GiftInfo, GiftInteractViewHolder>() {

                override fun onBindViewHolder(holder: GiftInteractViewHolder, item: GiftInfo) {
                    ImageUtils.loadCover(holder.binding.ivIcon.context, item.giftUrl, holder.binding.ivIcon)

                    holder.binding.nameText.text = item.giftName
                    holder.binding.instructionText.text = item.instruction
                    // Because this depends on quantity and selection, both setQuantity and
                    // selectGift redraw the whole interact list.
                    holder.binding.priceText.text = (item.goldPrice * quantity).toString()

                    LogUtil2.logDebugTagged(
                        "tanzy",
                        "mInteractAdapter onBindViewHolder $selectedGiftId and ${item.giftId}"
                    )
                    holder.binding.itemLayout.isSelected = selectedGiftId == item.giftId
                    // The click handler is rebuilt on each bind, so it always carries the gift now
                    // shown in this row.
                    holder.itemView.setOnClickListener(SwitchClickRouterExtended(item, 4))
                }

                override fun onCreateViewHolder(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                ): GiftInteractViewHolder {
                    val binding: GiftInteractItemBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_gift_dialog_gift_interact_gift_item,
                        parent,
                        false
                    )
                    return GiftInteractViewHolder(binding)
                }
            })
        }
        adapter
    }

    /**
     * Updates only pages whose item adapters are already cached, and each one redraws fully; then
     * stores the id for the interact rows.
     */
    fun selectGift(giftId: Int) {
        pageAdapters.forEach {
            it.value.itemAdapters.forEach { adapter ->
                adapter.value.selectedGiftId = giftId
                adapter.value.notifyDataSetChanged()
            }
        }
        this.selectedGiftId = giftId


        interactAdapter.notifyDataSetChanged()
    }

    fun refreshPackage() {
        LogUtil2.logDebugTagged("tanzy", "update package called")

        // Only the first bean with giftType 2 is refreshed; when there is none, the method returns
        // without changes.
        val packageBean = dataList.firstOrNull { it.giftType == 2 }
            ?: return
        val position = dataList.indexOf(packageBean)

        // Refills the cached pages adapter's list from the bean's current giftList and redraws its
        // pages; nothing happens if that tab has not been bound yet.
        pageAdapters[position]?.gifts?.clear()
        pageAdapters[position]?.gifts?.addAll(packageBean.giftList)
        pageAdapters[position]?.notifyDataSetChanged()
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        interactAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseGiftViewHolder
        if (viewHolder is GiftInteractListViewHolder) {
            viewHolder.recycler.layoutManager = LinearLayoutManager(
                viewHolder.recycler.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            // Items are set to this tab's list just before redrawing, so the shared adapter shows
            // the tab bound most recently.
            viewHolder.recycler.adapter = interactAdapter
            interactAdapter.items = dataList[position].giftList
            interactAdapter.notifyDataSetChanged()
        } else if (viewHolder is GiftPagerViewHolder) {
            if (pageAdapters[position] == null) {
                // packageMode is fixed when the pages adapter is created: it is true only for
                // giftType 2.
                pageAdapters[position] = GiftPagesAdapter(dataList[position].giftList).also {
                    it.packageMode = dataList[position].giftType == 2
                }
            }
            viewHolder.pager.adapter = pageAdapters[position]
            // Uses the same round-up as GiftPagesAdapter.getItemCount, so 9 gifts make 2 dots;
            // zero gifts hide the indicator instead.
            val count = ceil(dataList[position].giftList.size / 8.0).toInt()
            if (count == 0) {
                viewHolder.indicator.hide()
            } else {
                viewHolder.indicator.show()

                val commonNavigator = CircleNavigator(viewHolder.indicator.context).apply {
                    setFollowTouch(false)
                    setCircleCount(count)
                    circleColor = Color.parseColor("#FFFBE7")
                    setBgColor(Color.parseColor("#33FFFBE7"))
                    circleClickListener = CallbackDispatcher3(viewHolder, 13)
                    notifyDataSetChanged()
                    invalidate()
                }
                viewHolder.indicator.navigator = commonNavigator
                // Forwards pager scrolls to the indicator so the dots follow the visible page.
                viewHolder.pager.registerOnPageChangeCallback(
                    IndicatorPageChangeListener(
                        viewHolder
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseGiftViewHolder
        // Type 4 gets the interact list layout and any other giftType gets the paged grid,
        // matching getItemViewType.
        if (viewType == 4) {
            holder =
                GiftInteractListViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_gift_dialog_gift_type_interact_recycler,
                            parent,
                            false
                        )
                )
        } else {
            holder =
                GiftPagerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_gift_dialog_gift_type_pager,
                            parent,
                            false
                        )
                )
        }

        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].giftType
    }
}
