/*
 * Drives the bill screen through Robolectric against the backend Store and checks what its income,
 * expense and withdrawal tabs list. Each test first seeds or edits store state, through
 * BackendCalls or Store directly, then logs a user in and builds BillActivity. It then waits with
 * AppTestRunner.idleUntil for a tab's adapter to reach an expected size before reading rows
 * through firstRow. The cases cover paging by load-more, a refresh that finds nothing, an empty
 * page fetched again, and the expense tab after the activity is recreated.
 */
package com.drameto.companion.bill;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.bill.BillRecordFragment;
import app.bill.DiamondWithdrawFragment;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.BackendCalls;
import com.gxqz.yeban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.net.URLEncoder;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import security.PasswordCodec;

@RunWith(AppTestRunner.class)
public class BillActivityTest {
    /** The text of view id in the first row of a record list. */
    private static String firstRow(RecyclerView list, int id) {
        // A RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at a fixed size first; without this getChildAt(0) would find no row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void incomeExpenseAndWithdrawTabsPageThroughTheStoresRecords() {
        // The money moves a paid recharge, gift sends and a withdrawal leave in the store, after the seeded history
        // (a recharge, a withdrawal, one gift sent and two received).
        BackendCalls.post("10001", "/charge/pay/apply", "chargeProdId=cp1&payChannel=alipay&isValuePack=true");
        // The payment notice is sent with no user, as a payment callback would be, and has to
        // follow the apply call so that an order exists to settle.
        BackendCalls.post(null, "/charge/notify", "orderId=CO100001");
        for (int i = 0; i < 25; i++) {
            BackendCalls.sendGift("10001", "10002", 1, 1);
        }
        // The codec's output is URL-encoded so that it survives as a value in the form body.
        BackendCalls.post("10001", "/withdraw/withDrawCash", "pid=1&paymentPwd=" + URLEncoder.encode(PasswordCodec.encode("123456"), UTF_8));
        AppTestRunner.login("10001");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();

        BillRecordFragment income = (BillRecordFragment) activity.getFragments().get(0);
        // Rows arrive only after the screen's request completes, so the test idles until the
        // adapter holds all four income rows instead of asserting at once.
        AppTestRunner.idleUntil(() -> income.getAdapter().getData().size() == 4);
        RecyclerView incomeList = income.getView().findViewById(R.id.rv);
        assertEquals("类型：充值", firstRow(incomeList, R.id.tv_type));
        assertEquals("+60", firstRow(incomeList, R.id.tv_number));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Turning the pager to page 1 brings up the expense fragment, which then loads its first
        // page.
        pager.setCurrentItem(1);
        BillRecordFragment expense = (BillRecordFragment) activity.getFragments().get(1);
        // The first page stops at 20 rows even though 26 expenses exist: the 25 gifts sent here
        // plus the seeded one.
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 20);
        assertEquals("收礼用户id：8010002", firstRow(expense.getView().findViewById(R.id.rv), R.id.tv_id));
        ((SmartRefreshLayout) expense.getView().findViewById(R.id.sfl)).autoLoadMore();
        // The load-more above fetches the second page, which brings the remaining 6 rows and takes
        // the list to 26.
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 26);

        pager.setCurrentItem(2);
        DiamondWithdrawFragment withdrawals = (DiamondWithdrawFragment) activity.getFragments().get(2);
        AppTestRunner.idleUntil(() -> withdrawals.getAdapter().getData().size() == 2);
        RecyclerView withdrawList = withdrawals.getView().findViewById(R.id.rv);
        assertEquals("钻石提现10.0元", firstRow(withdrawList, R.id.content));
        assertEquals("提现成功", firstRow(withdrawList, R.id.statu));
    }

    @Test
    public void aRefreshThatFindsNoRecordsEmptiesTheList() {
        AppTestRunner.login("10001");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        BillRecordFragment income = (BillRecordFragment) activity.getFragments().get(0);
        AppTestRunner.idleUntil(() -> !income.getAdapter().getData().isEmpty());
        // Removing every store record of 10001 after the first load makes the refresh get an empty
        // answer. The test passes only if the refresh clears the rows already shown instead of
        // keeping them.
        Store.records.removeIf(record -> "10001".equals(record.get("uid")));
        ((SmartRefreshLayout) income.getView().findViewById(R.id.sfl)).autoRefresh();
        AppTestRunner.idleUntil(() -> income.getAdapter().getData().isEmpty());
    }

    @Test
    public void aLoadMoreThatBringsNoRecordsLetsTheNextOneFetchThatPageAgain() {
        // 21 expense records: page 1 holds 20, page 2 the seeded gift, page 3 nothing until 20 more gifts are sent.
        for (int i = 0; i < 20; i++) {
            BackendCalls.sendGift("10001", "10002", 1, 1);
        }
        AppTestRunner.login("10001");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        BillRecordFragment expense = (BillRecordFragment) activity.getFragments().get(1);
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 20);
        SmartRefreshLayout refresh = expense.getView().findViewById(R.id.sfl);
        refresh.autoLoadMore();
        // Page 2 adds the one record left over, so 20 + 1 = 21.
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 21);
        // Two seconds of looper time let the finished load-more settle before another one is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // Page 3 is empty at this point, so this load ends in LoadFinish with no rows added.
        AppTestRunner.idleUntil(() -> refresh.getState() == RefreshState.LoadFinish);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With 41 records at 20 a page, page 3 now holds one record.
        for (int i = 0; i < 20; i++) {
            BackendCalls.sendGift("10001", "10002", 1, 1);
        }
        refresh.autoLoadMore();
        // Reaching 22 shows that the empty load did not move the page number on. Had it advanced,
        // this load would ask for page 4, get nothing and leave the list at 21.
        AppTestRunner.idleUntil(() -> expense.getAdapter().getData().size() == 22);
    }

    @Test
    public void aRecreatedBillScreenKeepsTheExpenseTabOnExpenses() {
        AppTestRunner.login("10001");
        ActivityController<BillActivity> controller = Robolectric.buildActivity(BillActivity.class).setup();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // pager's fragments.
        controller.recreate();
        BillActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The page-1 fragment is looked up by the tag FragmentPagerAdapter gives its pages, so the
        // test reads the instance the pager actually shows after the rebuild.
        BillRecordFragment expense = (BillRecordFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        AppTestRunner.idleUntil(() -> !expense.getAdapter().getData().isEmpty());
        // A first row that names a gift recipient shows that the tab still lists expenses after
        // recreation.
        assertEquals("收礼用户id：8010002", firstRow(expense.getView().findViewById(R.id.rv), R.id.tv_id));
    }
}
