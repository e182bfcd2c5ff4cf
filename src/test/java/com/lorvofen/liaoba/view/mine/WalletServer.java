package com.lorvofen.liaoba.view.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.tapRow;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;

/** Test side of the wallet tests: balances and recharge orders as the stand-in server holds them, and the pay menu. */
final class WalletServer {

    private WalletServer() {
    }

    /** {coins (credit1), diamonds (credit2)} as the server holds them. */
    static double[] balances(JsonObject user) throws Exception {
        JsonObject u = call(user, "usercenter").getAsJsonObject();
        return new double[]{u.get("credit1").getAsDouble(), u.get("credit2").getAsDouble()};
    }

    /** The server's recharge orders of this user (read from the stand-in's memory). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(StubServer server, JsonObject user) throws Exception {
        Field f = StubServer.class.getDeclaredField("orders");
        f.setAccessible(true);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (server) {
            for (Map<String, Object> o : (List<Map<String, Object>>) f.get(server)) {
                if (o.get("user_id").equals(user.get("user_id").getAsInt())) out.add(o);
            }
        }
        return out;
    }

    /** Taps the row of this entry in the menu picker shown over the activity (pay entries show only an icon). */
    static void pick(Activity activity, DialogHelper.CommonOperation entry) {
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.recycler_menu) != null);
        RecyclerView menu = activity.getWindow().getDecorView().findViewById(R.id.recycler_menu);
        int position = ((BaseRecyclerAdapter<?, ?>) menu.getAdapter()).getList().indexOf(entry);
        if (position < 0) throw new AssertionError("no menu entry " + entry);
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 720, menu.getMeasuredHeight());
        tapRow(menu, position);
    }
}
