/*
 * Keeps a list of gifts and, once a non-empty list is set, runs a one-second timer. Its ticks pass
 * a filter and reach a subscriber, both built from callback objects tied to this view. The
 * subscription is kept in timerObserver and disposed of when the view leaves the window.
 */
package app.gift3;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.drameto.companion.gift.bean.GiftInfo;

import app.callback.DispatchCallback;
import app.callback.DispatchCallback2;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 礼物浮层视图
 * <p>根据 {@link GiftInfo} 列表通过 RxJava 订阅更新内容</p>
 */
public final class GiftOverlayView extends FrameLayout {

    // 当前视图上下文
    public Context context;
    // 需要展示的礼物数据
    public List<GiftInfo> giftInfos;
    // RxJava 订阅
    public LambdaObserver timerObserver;

    public static final int START_INDEX = 0;

    public GiftOverlayView(@NonNull Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 视图移除时释放订阅
        LambdaObserver observer = this.timerObserver;
        if (observer != null) {
            observer.dispose();
        }
    }

    /**
     * 设置要展示的礼物列表，列表非空时开始订阅
     * @param giftInfos 礼物列表
     */
    public void setGiftInfos(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
        // A null or empty list is only stored, and no timer is started.
        if (giftInfos != null && giftInfos.size() > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The first tick comes one second after subscribing and then every second; observeOn
            // delivers the filter and subscriber calls on the main thread.
            Observable<Long> durationUtils = Observable.interval(1000L, timeUnit).observeOn(AndroidSchedulers.mainThread());
            DispatchCallback2 callback = new DispatchCallback2(this, 29);
            // subscribe with separate handlers returns a LambdaObserver, which is why the cast
            // holds; completion uses an empty action.
            this.timerObserver = (LambdaObserver) durationUtils.filter(callback)

                    .subscribe(new DispatchCallback(this, 21), androidx.constraintlayout.core.state.d.C, Functions.EMPTY_ACTION);
        }
    }
}
