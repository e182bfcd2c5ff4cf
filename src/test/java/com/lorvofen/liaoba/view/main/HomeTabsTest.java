/*
 * Drives HomeFragment through its tabs under Robolectric, hosted by HomeServer.Host, after
 * building users, rooms, follows and gifts directly on the test server so each screen has known
 * data to show. openHomeTab starts the host, selects a tab and hands back that page's view. Each
 * test then waits for server data to appear, clicks through to the next activity with next, and
 * saves a screenshot. Names go through unique so rows made by one test can be told apart from
 * others the server holds.
 */
package com.lorvofen.liaoba.view.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.main.activity.ChatRoomOfMyActivity;
import com.lorvofen.liaoba.view.main.activity.ChatRoomWithCountryActivity;
import com.lorvofen.liaoba.view.main.activity.ChatRoomWithTagActivity;
import com.lorvofen.liaoba.view.main.activity.CountryListActivity;
import com.lorvofen.liaoba.view.main.fragment.HomeFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.clickRow;
import static com.lorvofen.liaoba.AppTestSupport.listTexts;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static com.lorvofen.liaoba.AppTestSupport.screenshot;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.unique;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.main.HomeServer.gift;
import static com.lorvofen.liaoba.view.main.HomeServer.newRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HomeFragment's tabs (recommend, attention, discovery) and the screens they open, against rooms and users made through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    /**
     * Set by openHomeTab and later used as the starting point for next and screenshot, so a test
     * must open a tab before relying on it.
     */
    private Activity host;

    @Before
    public void setUp() {
        start();
    }

    /** HomeFragment in a host activity, on the given tab; returns that tab's view. */
    private View openHomeTab(int tab) {
        // Host reads this static field in onCreate, so it has to be set before buildActivity runs.
        HomeServer.Host.fragment = HomeFragment.class;
        host = Robolectric.buildActivity(HomeServer.Host.class).setup().visible().get();
        ViewPager pager = host.findViewById(R.id.fragment_home_list);
        pager.setCurrentItem(tab);
        // The condition holds at once; the call sits between selecting the tab and reading the
        // page so the pager's pending work can run before getPage is asked for the fragment.
        waitFor(() -> true);
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab);
        return page.getView();
    }

    @Test
    public void recommendedRoomsShowInTheServersOrder() throws Exception {
        JsonObject a = newUser(unique("Ann")), b = newUser(unique("Ben")), fan = newUser(unique("Fan"));
        String hotter = unique("Hot room"), warmer = unique("Warm room");
        // 400 gifts go to Ann's room against 300 to Ben's; through HomeServer.gift the fan is
        // first granted 2000.0 × 400 = 800000.0 coins for this call.
        gift(fan, a, newRoom(a, hotter), "5", 400);
        gift(fan, b, newRoom(b, warmer), "5", 300);
        loginApp(fan);

        RecyclerView list = openHomeTab(1).findViewById(R.id.home_recommend_chat_room_list);
        // Waits for the lower-ranked room only; the assert below still checks that the other one
        // is present.
        waitFor(() -> listTexts(list).contains(warmer));
        List<String> shown = listTexts(list);
        // indexOf returns -1 for a missing name, so without the >= 0 check an absent hotter room
        // would pass as ranked first.
        assertTrue(shown.indexOf(hotter) >= 0 && shown.indexOf(hotter) < shown.indexOf(warmer));
        screenshot(host, "home_recommend");
    }

    @Test
    public void followedRoomShowsAfterAFollowAndUnderMore() throws Exception {
        JsonObject owner = newUser(unique("Host")), me = newUser(unique("Me"));
        String name = unique("Followed room");
        String roomId = newRoom(owner, name);
        loginApp(me);

        View tab = openHomeTab(0);
        // My (empty) room list has arrived once the create button is wired.
        waitFor(() -> tab.findViewById(R.id.rl_create_room).getVisibility() == View.VISIBLE && tab.findViewById(R.id.create_room).hasOnClickListeners());
        // Before anything is followed, the followed section is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_follow).getVisibility());

        call(me, "room", "op", "followroom", "room_id", roomId, "type", 1);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView follows = tab.findViewById(R.id.follow_list);
        waitFor(() -> tab.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE && listTexts(follows).contains(name));

        tab.findViewById(R.id.more_attention).performClick();
        // next gives the screen that the click started from host.
        ChatRoomOfMyActivity more = next(host, ChatRoomOfMyActivity.class);
        RecyclerView list = more.findViewById(R.id.recycler);
        waitFor(() -> listTexts(list).contains(name));
        screenshot(more, "home_followed_more");
    }

    @Test
    public void createdRoomShowsUnderMyRooms() throws Exception {
        String nick = unique("Maker");
        loginApp(newUser(nick));

        View tab = openHomeTab(0);
        // My (empty) room list has arrived once the create button is wired.
        waitFor(() -> tab.findViewById(R.id.rl_create_room).getVisibility() == View.VISIBLE && tab.findViewById(R.id.create_room).hasOnClickListeners());
        tab.findViewById(R.id.create_room).performClick();
        RecyclerView mine = tab.findViewById(R.id.my_room);
        // The test expects the create call to give a room named after the nickname, as nick + "'s
        // room", and the create row to be hidden once that room exists.
        waitFor(() -> tab.findViewById(R.id.rl_create_room).getVisibility() == View.GONE && listTexts(mine).contains(nick + "'s room"));
        screenshot(host, "home_attention");
    }

    @Test
    public void discoveryByTagAndByCountry() throws Exception {
        JsonObject owner = newUser(unique("Local")), fan = newUser(unique("Guest"));
        call(owner, "change_user", "op", "country", "country", "3");
        String name = unique("Tagged room");
        String roomId = newRoom(owner, name);
        HomeServer.setRoom(owner, roomId, "room_tag", "4");
        // 500 gifts, for which the fan is first granted 1000000.0 coins.
        gift(fan, owner, roomId, "5", 500);
        loginApp(fan);

        View tab = openHomeTab(2);
        RecyclerView tags = tab.findViewById(R.id.head_tag_recycler), countries = tab.findViewById(R.id.country_recycler);
        // Both header lists load from the server; the clicks below need the wanted rows to exist
        // first.
        waitFor(() -> texts(tags).contains("#Friends") && texts(countries).contains("Saudi Arabia"));

        clickRow(tags, "#Friends");
        ChatRoomWithTagActivity byTag = next(host, ChatRoomWithTagActivity.class);
        RecyclerView tagged = byTag.findViewById(R.id.recycler_chat_room_list);
        waitFor(() -> listTexts(tagged).contains(name));
        assertTrue(texts(byTag).contains("Friends"));

        clickRow(countries, "Saudi Arabia");
        ChatRoomWithCountryActivity byCountry = next(host, ChatRoomWithCountryActivity.class);
        // The list is looked up on every check and may be null, since the activity can appear
        // before that list is in its views.
        waitFor(() -> {
            RecyclerView hot = byCountry.findViewById(R.id.recycler_chat_room_list);
            return hot != null && listTexts(hot).contains(name);
        });

        ((TextView) tab.findViewById(R.id.more_local)).performClick();
        CountryListActivity all = next(host, CountryListActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler);
        // The full country list must hold at least these four names before a row is clicked.
        waitFor(() -> listTexts(list).containsAll(List.of("China", "United States", "Saudi Arabia", "Egypt")));
        clickRow(list, "Egypt");
        screenshot(all, "home_countries");
        // The started screen isn't kept; the test ends once the Egypt row has led to a country
        // room list.
        next(all, ChatRoomWithCountryActivity.class);
    }
}
