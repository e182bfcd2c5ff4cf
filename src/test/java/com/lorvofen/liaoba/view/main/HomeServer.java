package com.lorvofen.liaoba.view.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.createRoom;
import static com.lorvofen.liaoba.AppTestSupport.grant;
import static com.lorvofen.liaoba.AppTestSupport.id;

/** Test side of the home tests: named rooms and gifts made through the stand-in server, and a host for the home fragment. */
final class HomeServer {

    private HomeServer() {
    }

    /** The owner's room, created and named through the server; returns its room_id. */
    static String newRoom(JsonObject owner, String name) throws Exception {
        String roomId = createRoom(owner).get("room_id").getAsString();
        setRoom(owner, roomId, "room_name", name);
        return roomId;
    }

    static void setRoom(JsonObject owner, String roomId, String type, String value) throws Exception {
        call(owner, "room", "op", "setroominfo", "room_id", roomId, "type", type, "operation", value);
    }

    /** Gives `number` gifts of the given id from sender to receiver in the room, coins granted first. */
    static void gift(JsonObject sender, JsonObject receiver, String roomId, String giftId, int number) throws Exception {
        grant(sender, 2000.0 * number, 0);
        call(sender, "gift", "room_id", roomId, "beneficiary", id(receiver), "gift_id", giftId, "gift_number", number);
    }

    /** Hosts one app fragment, as MainActivity hosts HomeFragment. */
    public static class Host extends AppCompatActivity {
        static Class<? extends Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, Fragment.instantiate(this, fragment.getName())).commitNow();
        }
    }
}
