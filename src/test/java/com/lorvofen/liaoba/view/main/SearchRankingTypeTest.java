/*
 * Exercises SearchActivity, RankingListActivity and TypeOfChatRoomActivity under Robolectric, with
 * rooms, users and gifts created on the test server through HomeServer before login. Each screen's
 * tabs are ViewPager pages reached through FragmentPagerItemAdapter.getPage; tests wait for server
 * rows in those pages, then check what a tap starts through shadowOf(...).getNextStartedActivity.
 * The network test points HTTP at a closed port and calls start() again in a finally block. The
 * wealth test reads the ranking straight from the server and expects the screen to show it in the
 * same order.
 */
package com.lorvofen.liaoba.view.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.main.activity.RankingListActivity;
import com.lorvofen.liaoba.view.main.activity.SearchActivity;
import com.lorvofen.liaoba.view.main.activity.TypeOfChatRoomActivity;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.clickRow;
import static com.lorvofen.liaoba.AppTestSupport.listTexts;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.screenshot;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.unique;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.main.HomeServer.gift;
import static com.lorvofen.liaoba.view.main.HomeServer.newRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, the leaderboards and a room-type list, against rooms and users made through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchRankingTypeTest {


    @Before
    public void setUp() {
        // start() is run before each test and again by the network test's finally.
        start();
    }

    @Test
    public void searchFindsARoomAndAUserAndRefusesAnEmptyQuery() throws Exception {
        String nick = unique("Seeker"), room = unique("Findable room");
        JsonObject owner = newUser(nick);
        newRoom(owner, room);
        loginApp(newUser(unique("Finder")));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        EditText edit = search.findViewById(R.id.edit_search);
        ViewPager pager = search.findViewById(R.id.view_page);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();

        // An empty query sent with the Done action is refused with the hint text as a toast.
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(search.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());

        // Typing alone searches the selected tab (rooms) once the text rests.
        edit.setText(room);
        // Page 0 is the rooms tab; getPage gives the fragment whose view holds the result list.
        RecyclerView rooms = pages.getPage(0).getView().findViewById(R.id.chat_room_list);
        waitFor(() -> listTexts(rooms).contains(room));
        // Tapping a room enters it.
        clickRow(rooms, room);
        // The tap is checked through the activity the search screen asked to start, which
        // Robolectric records without running it.
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Switching to the users tab and pressing Done runs the search for that tab with the
        // nickname.
        pager.setCurrentItem(1);
        edit.setText(nick);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView users = pages.getPage(1).getView().findViewById(R.id.recycler);
        waitFor(() -> listTexts(users).contains(nick));
        // User results are kept apart from room results, so the room name must not appear among
        // them.
        assertFalse(listTexts(users).contains(room));
        // Tapping a user opens their page.
        clickRow(users, nick);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), page.getComponent().getClassName());
        screenshot(search, "home_search_users");
    }

    @Test
    public void searchShowsTheErrorWhenTheNetworkFails() throws Exception {
        loginApp(newUser(unique("Offline")));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        EditText edit = search.findViewById(R.id.edit_search);
        ViewPager pager = search.findViewById(R.id.view_page);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        // Binding port 0 takes a free port and the try block closes it again, so that port most
        // likely has nothing listening.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Setting the proxy port to the closed port, then re-running initOKHttptils, is what this
        // test relies on to make the app's requests fail.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        Util.initOKHttptils();
        try {
            // The rooms tab searches on typing alone, while the users tab below needs the Done
            // action, as in the first test.
            String error = "Network error, please try again";
            edit.setText("anything");
            View rooms = pages.getPage(0).getView();
            waitFor(() -> texts(rooms).contains(error));
            pager.setCurrentItem(1);
            edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
            View users = pages.getPage(1).getView();
            waitFor(() -> texts(users).contains(error));
        } finally {
            // start() runs again whether the waits pass or throw, as it does before each test.
            start();
        }
    }

    @Test
    public void wealthBoardShowsTheServersOrder() throws Exception {
        JsonObject star = newUser(unique("Star"));
        String roomId = newRoom(star, unique("Stage"));
        JsonObject big = newUser(unique("Big")), mid = newUser(unique("Mid")), small = newUser(unique("Small"));
        // Gifts are sent mid (700), big (900), small (600), so sending order differs from amount
        // order; the grants before them are 1400000.0, 1800000.0 and 1200000.0 coins.
        gift(mid, star, roomId, "5", 700);
        gift(big, star, roomId, "5", 900);
        gift(small, star, roomId, "5", 600);
        JsonObject viewer = newUser(unique("Viewer"));
        loginApp(viewer);

        List<String> expected = new ArrayList<>();
        // The expected order is the server's own ranking reply, collected as nicknames in response
        // order.
        for (JsonElement row : call(viewer, "index_rank", "type", 1, "page", 1).getAsJsonArray()) {
            expected.add(row.getAsJsonObject().get("nickname").getAsString());
        }
        // Checked on the server data first: big, with 900 gifts, must rank above mid, with 700.
        assertTrue(expected.indexOf(big.get("nickname").getAsString()) < expected.indexOf(mid.get("nickname").getAsString()));

        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class).setup().visible().get();
        assertTrue(texts(ranking).contains(ranking.getString(R.string.ranking_list_wealth)));
        // The first board (wealth) on its first page (daily): the top three above the list.
        View board = page(ranking.findViewById(R.id.view_pager), 0);
        // Each board is itself a pager, so the daily page sits one pager deeper.
        View daily = page(board.findViewById(R.id.view_pager), 0);
        // Waits on the first-place name, which fills once the ranking reply has been shown.
        waitFor(() -> expected.get(0).equals(((TextView) daily.findViewById(R.id.name_no1)).getText().toString()));
        // shown must equal expected entry for entry: the three podium names first, then list rows
        // that match a name in expected, which drops other row text; a list row repeating a podium
        // name, or a name missing from the screen, fails the compare.
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.name_no1, R.id.name_no2, R.id.name_no3}) {
            shown.add(((TextView) daily.findViewById(id)).getText().toString());
        }
        for (String text : listTexts(daily.findViewById(R.id.recycler_ranking_list))) {
            if (expected.contains(text)) shown.add(text);
        }
        assertEquals(expected, shown);
        screenshot(ranking, "home_rankings");
    }

    /**
     * Gives the view of the fragment at position in a pager driven by FragmentPagerItemAdapter.
     */
    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    @Test
    public void redPacketRoomsAndTheirHosts() throws Exception {
        String nick = unique("Packet host"), room = unique("Packet room");
        JsonObject owner = newUser(nick), fan = newUser(unique("Giver"));
        String roomId = newRoom(owner, room);
        // The room's type is set on the server before the type screen is opened with the red
        // packet extra.
        HomeServer.setRoom(owner, roomId, "room_type", "1");
        gift(fan, owner, roomId, "5", 800);
        loginApp(fan);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeOfChatRoomActivity.class)
                .putExtra(TypeOfChatRoomActivity.CHAT_ROOM_TYPE, TypeOfChatRoomActivity.CHAT_ROOM_TYPE_RED_PACKET);
        TypeOfChatRoomActivity type = Robolectric.buildActivity(TypeOfChatRoomActivity.class, intent).setup().visible().get();
        ViewPager pager = type.findViewById(R.id.view_pager);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        // Page 0 lists rooms of that type and page 1 their hosts; the owner's room and nickname
        // are expected in each.
        RecyclerView rooms = pages.getPage(0).getView().findViewById(R.id.recycler_chat_room_list);
        waitFor(() -> listTexts(rooms).contains(room));

        pager.setCurrentItem(1);
        RecyclerView hosts = pages.getPage(1).getView().findViewById(R.id.recycler);
        waitFor(() -> listTexts(hosts).contains(nick));
        screenshot(type, "home_red_packet_hosts");
    }
}
