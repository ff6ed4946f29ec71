/*
 * Drives the VIP purchase screens under Robolectric against the test server inherited from
 * ServerTest, with a guest signed in before every test. Each test opens OpenVipActivity through
 * openVip, which waits until the red-packet hint has text before any assertion runs. Asynchronous
 * work is awaited with await, which keeps draining the main looper until a condition holds. The
 * tests cover the goods and prices shown, picking a red packet on RedPackeActivity, an Alipay
 * order that stays unpaid, how a red packet changes and then loses the price, a VIP user's
 * membership label, and the paywall dialog's callback.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.user.UserManager;
import com.belnolio.lanxiong.databinding.ItemLayoutRedBinding;
import com.belnolio.lanxiong.ui.activity.home.RedPackeActivity;
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity;
import com.belnolio.lanxiong.ui.activity.mine.WaitPayActivity;
import com.belnolio.lanxiong.utlils.BusEvents;
import com.belnolio.lanxiong.viewmodel.LaunchViewModel;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP page with the server's goods and red packets, a purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest extends ServerTest {
    /**
     * Access token of the guest signed in for the current test; the server's per-user calls,
     * orders and setVip, take it.
     */
    private String token;

    /**
     * Runs before every test, so token is set before any server call or page is made.
     */
    @Before
    public void signIn() throws Exception {
        token = signInAsGuest("device-vip").token;
    }

    /**
     * Polls up to 800 times with 25 ms sleeps, about 20 seconds, idling the main looper each round
     * so posted callbacks run. On timeout it returns silently and leaves the next assertion to
     * fail. The last idle runs callbacks posted after the final check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume; the wait on tevUnselHb means
     * the server's goods and red packets have been shown.
     */
    private OpenVipActivity openVip() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class).putExtra("source", "home");
        OpenVipActivity page = Robolectric.buildActivity(OpenVipActivity.class, intent).setup().get();
        await(() -> !text(page.binding.tevUnselHb).isEmpty());
        return page;
    }

    @Test
    public void goodsAndRedPacketFromTheServerAndAnUnpaidOrder() throws Exception {
        OpenVipActivity page = openVip();
        // With the default goods the payable price is 88, and the other goods costs 58; the hint
        // offers red packets worth up to 10.
        assertEquals("永久会员（考不过包退）", text(page.binding.tevYjType));
        assertEquals("科一科四90天会员 ￥58", text(page.binding.tevDay1));
        assertEquals("88", text(page.binding.tevSubmitRealPrice));
        assertEquals("未选红包，最高10元可用", text(page.binding.tevUnselHb));

        // the red-packet page lists the packets the server gives for this goods; picking one comes back
        page.binding.llyHb.performClick();
        // The click only records the intent in the shadow, so the test builds RedPackeActivity
        // from that same intent to keep its extras.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RedPackeActivity.class.getName(), next.getComponent().getClassName());
        RedPackeActivity red = Robolectric.buildActivity(RedPackeActivity.class, next).setup().get();
        // Waits until both packets the server gives are bound into rows of the RecyclerView.
        await(() -> red.binding.recyclerView.getChildCount() == 2);
        ItemLayoutRedBinding first = DataBindingUtil.getBinding(red.binding.recyclerView.getChildAt(0));
        ItemLayoutRedBinding second = DataBindingUtil.getBinding(red.binding.recyclerView.getChildAt(1));
        // The row order is not relied on: whichever row shows 10 is the packet under test.
        ItemLayoutRedBinding ten = text(first.tevCouponMoney).equals("10") ? first : second;
        assertEquals("新人专享红包", text(ten.tevCouponName));
        ten.llyItem.performClick();
        assertEquals("10", text(red.binding.moneyText));
        red.binding.confirmButton.performClick();
        // Confirming finishes the red-packet page, and the VIP page updates with no await: 88
        // minus 10 gives 78.
        assertTrue(red.isFinishing());
        assertEquals("- ￥10", text(page.binding.tevSelHb));
        assertEquals("78", text(page.binding.tevSubmitRealPrice));

        // Alipay: the order is made on the server with the red packet, the payment does not go through
        page.binding.llyZfb.performClick();
        page.binding.tevPay.performClick();
        // Order creation is asynchronous; exactly one order must reach the server, with the
        // discounted 78 and the alipay channel.
        await(() -> !server.orders(token).isEmpty());
        List<String> orders = server.orders(token);
        assertEquals(1, orders.size());
        assertTrue(orders.get(0), orders.get(0).contains("\"amount\":78.0"));
        assertTrue(orders.get(0), orders.get(0).contains("\"channel\":\"alipay\""));
        // The payment answer comes later; PayTask here always answers resultStatus 6001, after
        // which the page opens WaitPayActivity carrying the price 78.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent waitPay = shadowOf(page).getNextStartedActivity();
        assertNotNull("the unpaid order leads to the pending-payment page", waitPay);
        assertEquals(WaitPayActivity.class.getName(), waitPay.getComponent().getClassName());
        assertEquals("78", waitPay.getStringExtra("price"));
        // No payment went through, so the cached user must not have gained the forever VIP flag.
        assertFalse(UserManager.getInstance().getUser().foreverVipFlag);
    }

    /** Price after a red packet: a packet never makes the price negative, and it stays with its goods. */
    @Test
    public void priceAfterRedPacket() throws Exception {
        OpenVipActivity page = openVip();
        // The event is posted directly, bypassing the picker; a coupon of 100 against 88 leaves
        // 0.01 to pay rather than zero or less.
        EventBus.getDefault().post(new BusEvents.CouponAppliedEvent(100));
        assertEquals("0.01", text(page.binding.tevSubmitRealPrice));

        // another goods drops the packet: its own price, and the order goes without one
        page.binding.tevDay1.performClick();
        // The 58 goods shows its full price, and the couponId kept in the page's MMKV store is
        // reset to "0".
        assertEquals("58", text(page.binding.tevSubmitRealPrice));
        assertEquals("0", page.getMmkv().getString("couponId", ""));
    }

    @Test
    public void aVipUserSeesTheirMembership() throws Exception {
        // Makes the guest a VIP on the server, then refreshes the access token and rebuilds the
        // user from it, so UserManager holds the VIP user before the page is opened.
        server.setVip(token, true, 0);
        AtomicReference<String> refreshed = new AtomicReference<>();
        new LaunchViewModel<Object>().refreshAccessToken(refreshed::set);
        await(() -> refreshed.get() != null);
        UserManager.getInstance().setUser(new api.AppHelper().parseUserFromToken(refreshed.get()));
        assertEquals("永久会员", text(openVip().binding.tevMonthType));
    }

    /** The paywall the practice screens open: the cached goods, the server's red packets, the choice handed back. */
    @Test
    public void thePaywallHandsBackTheChoice() throws Exception {
        AtomicReference<String> goods = new AtomicReference<>();
        // The goods are loaded and stored as JSON under "goodsinfo", the cache the dialog reads,
        // so this must finish before the dialog is shown.
        new com.belnolio.lanxiong.viewmodel.MainViewModel<Object>().loadGoodsList((v, info) -> {
            goods.set(api.JsonUtil.INSTANCE.toJson(info.getItems()));
            toast.ToastUtil.getMmkv().encode("goodsinfo", goods.get());
        });
        await(() -> goods.get() != null);
        OpenVipActivity host = openVip();
        AtomicReference<String> choice = new AtomicReference<>();
        // The callback gets pay type, VIP group, car type, course and goods id; the test records
        // three of them.
        com.belnolio.lanxiong.dialog.OpenVipDialog dialog = com.belnolio.lanxiong.dialog.OpenVipDialog.show(host, "knack",
                (payType, vipGroup, carType, course, goodsId) -> choice.set(payType + "/" + vipGroup + "/" + goodsId));
        TextView redPacket = dialog.view.findViewById(R.id.tv_open_vip_hb);
        // The hint gets its maximum only after the server's red packets arrive, so the assertions
        // wait for it.
        await(() -> text(redPacket).contains("最高"));
        assertEquals(3, ((android.view.ViewGroup) dialog.view.findViewById(R.id.ll_open_vip_goods)).getChildCount());
        assertEquals("红包  未选红包，最高10元可用", text(redPacket));
        EventBus.getDefault().post(new BusEvents.CouponAppliedEvent(10));
        assertEquals("立即开通 ￥78", text(dialog.view.findViewById(R.id.tv_open_vip_pay)));
        dialog.view.findViewById(R.id.tv_open_vip_zfb).performClick();
        dialog.view.findViewById(R.id.tv_open_vip_pay).performClick();
        // After the Alipay click the pay type is 2, with VIP group 1 and goods id 3 from the
        // dialog's selected goods.
        assertEquals("2/1/3", choice.get());
    }
}
