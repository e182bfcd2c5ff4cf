package com.lorvofen.liaoba.view.mine;

import com.google.gson.JsonObject;

import static com.lorvofen.liaoba.AppTestSupport.call;

/** Test side of the mine tests: the user's profile and blacklist as the stand-in server holds them. */
final class MineServer {

    private MineServer() {
    }

    /** The user's profile as the server gives it to that user. */
    static JsonObject profile(JsonObject user) throws Exception {
        return call(user, "usercenter").getAsJsonObject();
    }

    /** How many users the server has on this user's blacklist. */
    static int blackCount(JsonObject user) {
        try {
            return call(user, "list", "op", "black_list").getAsJsonArray().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
