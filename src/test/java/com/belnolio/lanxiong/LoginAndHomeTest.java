/*
 * Robolectric tests that drive the home-screen pages (road-sign categories, knack and course
 * videos, city choice, live rooms) and the login paths (one-key, SMS code, WeChat) against the
 * server that ServerTest provides. Each test builds an activity, acts on its views, then takes the
 * Intent the app started and builds the next page from it, so one flow is followed from screen to
 * screen. Work that answers from the network reaches the main thread only when its looper is
 * idled, so tests wait through waitFor, which idles it on every pass. Most outcomes are read from
 * shared state: the UserManager singleton's user (phone, tempFlag), the latest dialog and toast,
 * and the server's record of sent SMS codes.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.TokenStore;
import api.DataHolders;
import api.JsonUtil;
import app.adapter.SortedContactAdapter;
import app.user.UserManager;
import com.android.iplayer.widget.VideoPlayer;
import com.belnolio.lanxiong.dialog.OpenVipDialog;
import com.belnolio.lanxiong.model.LiveRoomInfo;
import com.belnolio.lanxiong.model.SortModel;
import com.belnolio.lanxiong.model.VideoListInfo;
import com.belnolio.lanxiong.ui.activity.home.CityListSelectActivity;
import com.belnolio.lanxiong.ui.activity.home.ItemVideoListActivity;
import com.belnolio.lanxiong.ui.activity.home.KumuVideoListActivity;
import com.belnolio.lanxiong.ui.activity.home.LiveActivity;
import com.belnolio.lanxiong.ui.activity.home.SingsItemActivity;
import com.belnolio.lanxiong.ui.activity.home.SingsItemsActivity;
import com.belnolio.lanxiong.ui.activity.home.SingsItemsDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.VideoListActivity;
import com.belnolio.lanxiong.ui.activity.home.VideoPlayActivity;
import com.belnolio.lanxiong.utlils.AuthHelper;
import com.belnolio.lanxiong.ui.activity.mine.MyProfileActivity;
import com.belnolio.lanxiong.ui.fragment.MineFragment;
import com.belnolio.lanxiong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's jobs: one-key and SMS login, city choice, road signs, videos, live rooms, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest extends ServerTest {

    /**
     * Runs before every test, so each one starts from the guest user this sign-in leaves; the
     * tempFlag checks further down compare against that state.
     */
    @Before
    public void signIn() throws Exception {
        signInAsGuest("device-home");
    }

    /**
     * Polls at most 800 times, idling the main looper and then sleeping 25 ms on each pass, so a
     * condition gets roughly 800 × 25 ms = 20 s. Without the idle, results posted to the main
     * thread would never run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checks once more after the loop, so a condition that turns true on the very last pass
        // still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lays the list out and taps the row at position, as a finger would. */
    private static void tap(RecyclerView list, int position) {
        // A RecyclerView makes no view holders until it has been measured and laid out. Without
        // these two calls findViewHolderForAdapterPosition returns null, so the position must also
        // fall inside the 1080×1920 area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes the next Intent off the application's queue of started activities, so the
     * calls must follow the order in which the app started them. The returned Intent, with its
     * extras, is what builds the target page.
     */
    private static Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads the page's header text; the activity must contain a view with item_top_title.
     */
    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.item_top_title)).getText().toString();
    }

    @Test
    public void browseSignCategoriesAndOpenASign() {
        SingsItemActivity categories = Robolectric.buildActivity(SingsItemActivity.class).setup().get();
        // Three categories are expected; tapping row 0 must open SingsItemsActivity with the type
        // extra checked below.
        assertEquals(3, categories.binding.recyclerView.getAdapter().getItemCount());
        tap(categories.binding.recyclerView, 0);

        Intent toCategory = nextStarted(SingsItemsActivity.class);
        assertEquals("signs_jtbz_jg", toCategory.getStringExtra("type"));
        SingsItemsActivity category = Robolectric.buildActivity(SingsItemsActivity.class, toCategory).setup().get();
        assertEquals("警告标志", title(category));
        // The category page is built from the tapped Intent, so its title and its four signs come
        // from that type extra.
        assertEquals(4, category.items.size());
        tap(category.binding.recyclerView, 1);

        SingsItemsDetailsActivity sign = Robolectric.buildActivity(SingsItemsDetailsActivity.class,
                nextStarted(SingsItemsDetailsActivity.class)).setup().get();
        // Idles so work the sign page posted during setup has run before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The title shows a one-based position over the count: tapping position 1 of 4 gives 1 + 1
        // = 2, so "2/4".
        assertEquals("2/4", title(sign));
    }

    @Test
    public void playAKnackVideoAndACourseVideo() throws Exception {
        VideoListActivity knack = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The knack list loads in the background, so the test waits for at least one row before
        // reading it or tapping it.
        waitFor(() -> knack.getVideoList().size() > 0);
        VideoListInfo first = knack.getVideoList().get(0);
        assertEquals("三分钟记住驾驶证记分", first.getTitle());
        tap(knack.binding.recyclerView, 0);

        ItemVideoListActivity feed = Robolectric.buildActivity(ItemVideoListActivity.class,
                nextStarted(ItemVideoListActivity.class)).setup().get();
        // The feed creates its player only after it opens, so the wait checks for null before
        // asking isPlaying.
        waitFor(() -> feed.getVideoPlayer() != null && feed.getVideoPlayer().isPlaying());
        // The feed plays the tapped video, so its data source must equal the URL of list item 0.
        assertEquals(first.getVideoUrl(), feed.getVideoPlayer().getDataSource());

        // The course list is opened directly with type 2, in place of a tap from another screen.
        Intent toCourse = new Intent(RuntimeEnvironment.getApplication(), KumuVideoListActivity.class).putExtra("type", 2);
        KumuVideoListActivity course = Robolectric.buildActivity(KumuVideoListActivity.class, toCourse).setup().get();
        waitFor(() -> course.getAdapter().getItemCount() > 0);
        List<VideoListInfo> courseVideos = course.getAdapter().getItems();
        tap(course.binding.recyclerView, 0);

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                nextStarted(VideoPlayActivity.class)).setup().get();
        VideoPlayer video = player.binding.videoPlayer;
        waitFor(video::isPlaying);
        // The player page must play the first course video and show its title.
        assertEquals(courseVideos.get(0).getVideoUrl(), video.getDataSource());
        assertEquals(courseVideos.get(0).getTitle(), player.binding.title.getText().toString());
    }

    @Test
    public void aVipVideoOpensThePaywallInsteadOfPlayingForAUserWithoutVip() throws Exception {
        VideoListActivity knack = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // At least two rows are needed, because the test opens the feed at index 1, which must be
        // a VIP video.
        waitFor(() -> knack.getVideoList().size() > 1);
        assertTrue(knack.getVideoList().get(1).isVip());
        // Starts the feed at position 1 with the whole list, as a tap on that row would.
        ItemVideoListActivity.Companion.start(knack, 1, knack.getVideoList());

        ItemVideoListActivity feed = Robolectric.buildActivity(ItemVideoListActivity.class,
                nextStarted(ItemVideoListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // For a user without VIP no player is made at all; the paywall dialog is shown in its
        // place.
        assertNull(feed.getVideoPlayer());
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String name(SortedContactAdapter list, int position) {
        return ((SortModel) list.getItem(position)).getName();
    }

    @Test
    public void citiesAreSortedByPinyinAndFoundBySpellingOrName_andAPickShowsItsBank() throws Exception {
        Intent toCities = new Intent(RuntimeEnvironment.getApplication(), CityListSelectActivity.class).putExtra("type", 1);
        CityListSelectActivity cities = Robolectric.buildActivity(CityListSelectActivity.class, toCities).setup().get();
        SortedContactAdapter list = cities.getAdapter();
        // Eight cities in all, running from 北京市 first to 武汉市 last.
        assertEquals(8, list.getCount());
        assertEquals("北京市", name(list, 0));
        assertEquals("武汉市", name(list, 7));
        // Each neighbouring pair must have non-decreasing sort letters, which proves the list is
        // ordered by those letters.
        for (int i = 1; i < list.getCount(); i++) {
            assertTrue(((SortModel) list.getItem(i - 1)).getSortLetters().compareTo(((SortModel) list.getItem(i)).getSortLetters()) <= 0);
        }

        // The filter runs as soon as the text changes, so the count can be checked right away.
        // "hang" matches by spelling only 杭州市, and "圳" matches 深圳市 by a character of its name.
        cities.binding.cityInputView.setText("hang");
        assertEquals(1, list.getCount());
        assertEquals("杭州市", name(list, 0));
        cities.binding.cityInputView.setText("圳");
        assertEquals("深圳市", name(list, 0));
        // Filters back to "hang" so that row 0 is 杭州市 for the click below.
        cities.binding.cityInputView.setText("hang");

        // Builds row 0 with no recycled view and clicks its title, as a tap on that city would.
        list.getView(0, null, cities.binding.countryLvcountry).findViewById(R.id.title).performClick();
        // The bank dialog appears only after an answer comes back, so the test waits for it to be
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog bank = ShadowDialog.getLatestDialog();
        assertEquals("杭州市", ((TextView) bank.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) bank.findViewById(R.id.tv_course1)).getText().toString().contains("含1题地方题"));
        bank.findViewById(R.id.btn_confirm).performClick();
        // Confirming in the dialog finishes the city page.
        assertTrue(cities.isFinishing());
    }

    @Test
    public void oneKeyLoginTokenFromTheStandInIsAcceptedByTheServer() throws Exception {
        // An open screen takes the one-key result the way the VIP dialog posts it (PayLoginCallback).
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // oneKeyLogin runs only inside preLogin's success callback, so the two steps keep their
        // order. If either one fails, nothing is posted and the wait below ends in "timed out".
        AuthHelper.preLogin(screen, new AuthHelper.AuthCallback() {
            @Override
            public void onSuccess(String json) {
                AuthHelper.oneKeyLogin(screen, "openvip", 15000, new AuthHelper.AuthCallback() {
                    @Override
                    public void onSuccess(String token) {
                        EventBus.getDefault().post(new DataHolders.TokenHolder(token));
                    }

                    @Override
                    public void onFailure(String ret) {
                    }
                });
            }

            @Override
            public void onFailure(String ret) {
            }
        });
        // tempFlag turning false shows the guest has become a real user; the server gives this
        // token the phone checked next.
        waitFor(() -> !UserManager.getInstance().getUser().tempFlag);
        assertEquals("13800000000", UserManager.getInstance().getUser().phone);
    }

    /**
     * Returns the login page with the phone number and the server's latest code for it filled in,
     * and the agreement box left unticked. The code is read only after the server has recorded one
     * for this number.
     */
    private Activity fillLoginForm(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.accountET)).setText(phone);
        login.findViewById(R.id.smsTV).performClick();
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.codeET)).setText(server.lastSmsCode(phone));
        return login;
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Activity login = fillLoginForm("13912345678");
        // Waits until the send-code view is disabled, so the sending step has finished before
        // login.
        waitFor(() -> !login.findViewById(R.id.smsTV).isEnabled());
        // Ticks the agreement; without it login is refused, as the next test shows.
        login.findViewById(R.id.imgSelect).performClick();
        login.findViewById(R.id.tevLogin).performClick();
        // A successful login finishes the page, after which the user holds this phone and is no
        // longer temporary.
        waitFor(login::isFinishing);
        assertEquals("13912345678", UserManager.getInstance().getUser().phone);
        assertFalse(UserManager.getInstance().getUser().tempFlag);
    }

    @Test
    public void loginIsRefusedWithoutTheAgreementOrWithAWrongCode() throws Exception {
        Activity login = fillLoginForm("13912345679");
        // The agreement is not yet ticked, so the tap ends at the agreement toast.
        login.findViewById(R.id.tevLogin).performClick();
        assertEquals("您需要同意用户使用协议和隐私政策", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.imgSelect).performClick();
        EditText code = login.findViewById(R.id.codeET);
        // Picks a code that surely differs from the real one: a real code of 000000 becomes
        // 111111, and any other becomes 000000.
        code.setText(code.getText().toString().equals("000000") ? "111111" : "000000");
        // Advances the main looper's clock by 600 ms, running tasks that fall due in that time,
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        login.findViewById(R.id.tevLogin).performClick();
        // Waits for any toast other than the agreement one, meaning the server has answered the
        // wrong code.
        waitFor(() -> !"您需要同意用户使用协议和隐私政策".equals(ShadowToast.getTextOfLatestToast()));
        // The page stays open and the user stays temporary, so a wrong code changes neither.
        assertFalse(login.isFinishing());
        assertTrue(UserManager.getInstance().getUser().tempFlag);
    }

    @Test
    public void enterALiveRoomSwitchRoomsAndSaySomething() throws Exception {
        AtomicReference<List<LiveRoomInfo>> rooms = new AtomicReference<>();
        // The callback keeps the items of the first page of rooms; the wait below holds until it
        // has run.
        new MineViewModel<Object>().getLiveList(1, 1, (view, data) -> rooms.set(data.getItems()));
        waitFor(() -> rooms.get() != null);
        // At least two rooms are needed so the test can switch from room 0 to room 1.
        assertTrue(rooms.get().size() > 1);
        // The room list reaches LiveActivity as JSON in the "liveRoomList" extra; the page opens
        // on room 0.
        Intent toLive = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("liveRoomList", JsonUtil.INSTANCE.toJson(rooms.get()));
        Activity live = Robolectric.buildActivity(LiveActivity.class, toLive).setup().get();
        TextView name = live.findViewById(R.id.tevName);
        assertEquals(rooms.get().get(0).getTitle(), name.getText().toString());
        // The room's player is the first child of pagerPlayerContainer.
        VideoPlayer player = (VideoPlayer) ((ViewGroup) live.findViewById(R.id.pagerPlayerContainer)).getChildAt(0);
        waitFor(player::isPlaying);
        assertEquals(rooms.get().get(0).getLiveUrl(), player.getDataSource());

        live.findViewById(R.id.llyLiveRoom).performClick();
        // Opens the room picker and taps row 1 of its list; the name view must then show room 1's
        // title.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iq), 1);
        assertEquals(rooms.get().get(1).getTitle(), name.getText().toString());

        live.findViewById(R.id.tevSay).performClick();
        android.app.Dialog say = ShadowDialog.getLatestDialog();
        ((EditText) say.findViewById(R.id.et_content)).setText("老师好");
        say.findViewById(R.id.tv_send).performClick();
        RecyclerView chat = live.findViewById(R.id.recyclerView);
        // Sending through the say dialog adds exactly one row to the room's chat list.
        assertEquals(1, chat.getAdapter().getItemCount());
    }

    @Test
    public void weChatsAnswerSignsInOnMine_andWithoutWeChatBindingAsksToInstallIt() throws Exception {
        MainActivity main = StartTest.startApp();
        // Tab 1 holds the Mine fragment, which is checked after the WeChat answer.
        main.selectTab(1);
        MineFragment mine = (MineFragment) main.getFragments().get(1);
        shadowOf(Looper.getMainLooper()).idle();
        // WeChat, once the user agrees there, opens the app's entry screen with its answer
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // errCode 0 is the WeChat SDK's success code; state "Mine" marks the request as one made
        // from Mine.
        SendAuth.Resp agreed = new SendAuth.Resp();
        agreed.errCode = 0;
        agreed.code = "wx-code-1";
        agreed.state = "Mine";
        entry.onResp(agreed);
        // The entry screen finishes once it has handed the answer on; sign-in then goes on in the
        // background.
        assertTrue(entry.isFinishing());
        waitFor(() -> !UserManager.getInstance().getUser().tempFlag);
        waitFor(() -> "微信用户".equals(mine.binding.nameText.getText().toString()));
        // Once signed in through WeChat, Mine shows the WeChat nickname and hides the one-click
        // login entry.
        assertEquals(View.GONE, mine.binding.oneClickLoginText.getVisibility());

        // a phone user without WeChat installed who taps 绑定微信
        AtomicReference<String> answer = new AtomicReference<>();
        // Logs in a phone user by one-key; the answer is saved as the current token, so the
        // profile page acts as that user.
        new MineViewModel<Object>().oneKeyLogin("onekey:13912340001", answer::set);
        waitFor(() -> answer.get() != null);
        TokenStore.save(answer.get());
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.binding.wxLayout.performClick();
        // With no WeChat client on the device, tapping the WeChat row ends in this toast.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
