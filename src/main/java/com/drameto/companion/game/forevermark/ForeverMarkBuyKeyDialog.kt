/*
 * Bottom-sheet dialog for buying keys, where the user picks a preset count of 1, 50, 100 or 200 or
 * types a custom amount, and the total shown is that count times unitPrice. onCreate binds the
 * layout and starts two requests whose results are delivered on the main thread. The wallet
 * balance goes to walletInfo and diamondText, and the package info goes to KeyInfoObserver.
 * onStart resets the selection to 1 each time the dialog is shown. The buy button checks the
 * selection and the balance before it sends the purchase, whose result goes to
 * BuyKeyResultObserver.
 */
package com.drameto.companion.game.forevermark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.databinding.BuyKeyDialogBinding
import app.network.ApiFactory
import app.network.api.ApiService
import com.gxqz.yeban.R
import com.drameto.companion.diamond.WithdrawDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.bean.WalletInfo
import com.drameto.companion.wallet.page.ChargeActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ForeverMarkBuyKeyDialog(
    context: Context,
    val onCountSelected: (Int) -> Unit
) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog), View.OnClickListener {

    /**
     * Receives the wallet-info subscription created in onCreate.
     */
    val disposables = CompositeDisposable()
    lateinit var binding: BuyKeyDialogBinding

    /**
     * Price of one key; it starts at 0, so every total computes to 0 until it is assigned.
     */
    var unitPrice = 0
    var totalPrice = 0
    /**
     * Count used for pricing and purchase; NO_COUNT (0) means nothing valid is chosen, as while
     * custom mode is open.
     */
    var selectedCount = NO_COUNT
    /**
     * Null until the wallet request succeeds; the buy step checks the balance only when this is
     * set.
     */
    var walletInfo: WalletInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_goldbox_v2_get_energy, null)
        // A freshly inflated view with no parent is its own rootView, so the whole inflated layout
        // becomes the content.
        setContentView(rootView.rootView)

        // The non-null assertion throws if the layout is not a data-binding layout; binding can
        // only be used after this line.
        binding = DataBindingUtil.bind(rootView)!!
        binding.clickListener = this

        binding.customInput.addTextChangedListener(AmountTextWatcher(this))

        //接口请求
        val api = ApiFactory.create(ApiService::class.java)

        // Fetched on the io scheduler and delivered on the main thread, so the subscriber can
        // write to the text view directly; toData turns the response into the value stored as
        // walletInfo.
        val d = api.getWalletInfo()
            .compose { upstream -> upstream.subscribeOn(Schedulers.io()) }
            .compose { upstream -> upstream.observeOn(AndroidSchedulers.mainThread()) }
            .doOnError { it.printStackTrace() }
            .compose(androidx.appcompat.widget.a_2.toData())
            .subscribe({
                walletInfo = it
                // If the value is null, the safe call yields null and the text shows "null".
                binding.diamondText.text = it?.goldNum.toString()
            },{
                it.printStackTrace()
            })

        disposables.add(d)

        // The package-info observer is handed this dialog instance.
        ApiFactory.create(ApiService::class.java).getTarotBoxPackage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KeyInfoObserver(this))
    }

    /**
     * Runs on every show, so reopening always starts with count 1 highlighted, the custom field
     * cleared and hidden, and the total recomputed.
     */
    override fun onStart() {
        super.onStart()

        binding.count1.setBackgroundResource(R.drawable.shape_purple_circle)
        binding.count50.setBackgroundResource(R.drawable.shape_purple_circle_border)
        binding.count100.setBackgroundResource(R.drawable.shape_purple_circle_border)
        binding.count200.setBackgroundResource(R.drawable.shape_purple_circle_border)
        hideCustomInput()

        selectedCount = 1

        updateTotalPrice()
    }

    /**
     * Returns to preset mode: the custom-entry layout is shown again, and the text field is
     * emptied and hidden.
     */
    fun hideCustomInput() {
        binding.customLayout.visibility = View.VISIBLE
        binding.customInput.text.clear()
        binding.customInput.visibility = View.GONE
    }

    /**
     * For example, 50 keys at a unitPrice of 20 give a totalPrice of 1000; the buy step compares
     * this value with the balance.
     */
    fun updateTotalPrice() {
        totalPrice = selectedCount * unitPrice
        binding.totalPriceText.text = totalPrice.toString()
    }

    /**
     * Only the displayed total is blanked and totalPrice keeps its last value; NO_COUNT makes the
     * buy button refuse until a count is chosen again.
     */
    fun resetPrice() {
        binding.totalPriceText.text = ""
        selectedCount = NO_COUNT
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close, R.id.root -> dismiss()
            R.id.tv_go_charge -> ChargeActivity.start(context)
            // Each preset branch fills its own circle, outlines the other three, leaves custom
            // mode and reprices, so exactly one preset appears selected.
            R.id.tv_count1 -> {
                binding.count1.setBackgroundResource(R.drawable.shape_purple_circle)
                binding.count50.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count100.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count200.setBackgroundResource(R.drawable.shape_purple_circle_border)
                hideCustomInput()
                selectedCount = 1
                updateTotalPrice()
            }
            R.id.tv_count50 -> {
                binding.count1.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count50.setBackgroundResource(R.drawable.shape_purple_circle)
                binding.count100.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count200.setBackgroundResource(R.drawable.shape_purple_circle_border)
                hideCustomInput()
                selectedCount = 50
                updateTotalPrice()
            }
            R.id.tv_count100 -> {
                binding.count1.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count50.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count100.setBackgroundResource(R.drawable.shape_purple_circle)
                binding.count200.setBackgroundResource(R.drawable.shape_purple_circle_border)
                hideCustomInput()
                selectedCount = 100
                updateTotalPrice()
            }
            R.id.tv_count200 -> {
                binding.count1.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count50.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count100.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count200.setBackgroundResource(R.drawable.shape_purple_circle)
                hideCustomInput()
                selectedCount = 200
                updateTotalPrice()
            }
            // Switches to custom entry: it clears the price and selection, swaps the layout for
            // the text field, focuses it and opens the soft keyboard.
            R.id.tv_countCustom -> {
                resetPrice()
                binding.customLayout.visibility = View.GONE
                binding.customInput.visibility = View.VISIBLE
                binding.customInput.requestFocus()
                val imm =
                    binding.customInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.customInput, 0)

                binding.count1.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count50.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count100.setBackgroundResource(R.drawable.shape_purple_circle_border)
                binding.count200.setBackgroundResource(R.drawable.shape_purple_circle_border)

                selectedCount = NO_COUNT
            }
            R.id.ll_buy -> {
                // With no count chosen, a toast is shown and nothing is bought.
                if (selectedCount == NO_COUNT) {
                    ToastUtils2.showToastSafe("")
                    return
                }

                // For example, a goldNum of 500 against a totalPrice of 1000 opens the
                // insufficient-balance dialog, whose confirm action opens ChargeActivity; while
                // walletInfo is null this check is skipped.
                if (walletInfo != null && walletInfo!!.goldNum < totalPrice) {
                    WithdrawDialog(context).showOkCancelDialog(
                        "金币余额不足",
                        "",
                        { ChargeActivity.start(context) },
                        ""
                    )
                    return
                }

                // Requires a current room with a uid, since the non-null assertion throws
                // otherwise.
                ApiFactory.create(ApiService::class.java)
                    .buyTarotKeys(selectedCount, RoomManager.roomInfo?.uid?.toLong()!!)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BuyKeyResultObserver(this))
            }
        }
    }

    companion object {
        const val NO_COUNT = 0
    }
}
