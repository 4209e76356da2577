package com.drameto.companion.bill;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.bill.BillRecordFragment;
import app.bill.DiamondWithdrawFragment;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.gxqz.yeban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class BillActivityTest {
    /** The text of view id in the first row of a record list. */
    private static String firstRow(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void incomeExpenseAndWithdrawTabsPageThroughTheStoresRecords() {
        // The money moves a recharge, a withdrawal and gift sends leave in the store (the gift ones as the gift
        // send writes them; seeded here).
        Store.record("10001", "charge", "gold", 60.0, "money", 6, "orderId", "CO1", "payChannel", "alipay");
        for (int i = 0; i < 25; i++) {
            Store.record("10001", "giftSend", "gold", -10.0, "giftId", 1, "giftName", "玫瑰", "giftNum", 1, "value", 10,
                    "targetUid", "10002");
        }
        Store.record("10001", "withdraw", "diamond", -100.0, "money", 10.0, "status", "提现成功");
        AppTestRunner.login("10001");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();

        BillRecordFragment income = (BillRecordFragment) activity.getFragments().get(0);
        AppTestRunner.idleUntil(() -> income.getAdapter().getData().size() == 1);
        RecyclerView incomeList = income.getView().findViewById(R.id.rv);
        assertEquals("类型：充值", firstRow(incomeList, R.id.tv_type));
        assertEquals("+60", firstRow(incomeList, R.id.tv_number));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        BillRecordFragment expense = (BillRecordFragment) activity.getFragments().get(1);
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 20);
        assertEquals("收礼用户id：8010002", firstRow(expense.getView().findViewById(R.id.rv), R.id.tv_id));
        ((SmartRefreshLayout) expense.getView().findViewById(R.id.sfl)).autoLoadMore();
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 25);

        pager.setCurrentItem(2);
        DiamondWithdrawFragment withdrawals = (DiamondWithdrawFragment) activity.getFragments().get(2);
        AppTestRunner.idleUntil(() -> withdrawals.getAdapter().getData().size() == 1);
        RecyclerView withdrawList = withdrawals.getView().findViewById(R.id.rv);
        assertEquals("钻石提现10.0元", firstRow(withdrawList, R.id.content));
        assertEquals("提现成功", firstRow(withdrawList, R.id.statu));
    }
}
