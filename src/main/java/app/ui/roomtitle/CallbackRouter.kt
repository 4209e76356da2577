/*
 * Lets one object serve as an Rx consumer, an adapter item-click listener, a Flutter message
 * handler and a Flutter reply. target is cast to whatever the called method needs. arg picks the
 * branch only in accept and reply; onItemClick and onMessage ignore it.
 */
package app.ui.roomtitle

import android.view.View
import app.net2.AppHelper
import app.room.activitybox.ActivityBoxView
import io.reactivex.functions.Consumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drameto.common.utils.CollectionUtils
import com.drameto.companion.pay.bean.ChargeBean
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.wallet.page.WXPayEntryActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.pathprovider.a_2
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView

class CallbackRouter (@JvmField val target: Any?, @JvmField val arg: Int ) :
  Consumer<Any?>,
  BaseQuickAdapter.OnItemClickListener,
  //flutter path_provider 消息处理
  BasicMessageChannel.MessageHandler<Any?>,
  //webview
  BasicMessageChannel. Reply<Any?> {
  override fun accept(value: Any?) {
    when(arg){
      0-> (target as RoomTitleBar).bindUserInfo(value as UserInfo)
      // Arg 2 closes the activity first and then toasts the converted error. Arg 1, and any value
      // other than 0 and 2, falls to the else branch.
      2-> (target as WXPayEntryActivity).let { wxpe -> (value as Throwable).let { tr ->
        wxpe.finish()
        ToastUtils2.showToastSafe(AppHelper.toResponseThrowable(tr, -1000).toastTips())
      } }
      else-> ActivityBoxView.onOpenInfoError(target as ActivityBoxView, value as Throwable)
    }
  }

  override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>?, clickedView: View?, position: Int) {
    (target as ChargeActivity).run {
      // A null or empty list does nothing. Otherwise position must be inside the list. With three
      // charges and position 1, items 0 and 2 are deselected, item 1 is selected and stored, and
      // the button reads 支付 plus that item's money.
      adapter?.data?.takeIf { !CollectionUtils.isEmpty(it) }?.let { data->
        data.size.let { itemCount->
          selectedCharge=data[position] as ChargeBean
          repeat(itemCount){ i->
            (data[i] as ChargeBean).isSelected = (position == i)
          }
          adapter?.notifyDataSetChanged()
          binding.actionButton.text="支付${selectedCharge?.money}"
        }
      }
    }
  }

  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    a_2.b(target as Messages.PathProviderApi,message,reply)
  }

   //webview
  override fun reply(result: Any?) {
    when(arg){
      5 -> GeneratedAndroidWebView.JavaObjectFlutterApi.a(target as GeneratedAndroidWebView.JavaObjectFlutterApi.Reply<Void>, result)
      else -> GeneratedAndroidWebView.WebViewClientFlutterApi.f(target as GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void>, result)
    }
  }


}
