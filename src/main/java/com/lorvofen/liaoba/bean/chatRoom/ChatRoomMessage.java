/*
 * Chat message model handed to the ChatKit message list through IMessage and
 * MessageContentType.Image. One object carries plain text, a byte message_type and optional
 * attachments: image, red packet, finger-guessing round, dice and gift. Getters guard against
 * null, so text falls back to "" and the user to a fresh empty ChatRoomUser. Time is kept as epoch
 * milliseconds and wrapped in a new Date on each read. Dice maps clamped points to drawable ids in
 * ChatRoomConstants.DICES.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import com.lorvofen.liaoba.view.chatRoom.constants.ChatRoomConstants;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChatRoomMessage implements IMessage,
        MessageContentType.Image,
        MessageContentType, Serializable {
    private ChatRoomUser chatRoomUser;
    private String id = "";
    private String text = "";
    /**
     * Both constructors set this from the current clock; getCreatedAt wraps it in a new Date, so
     * callers cannot change the stored value.
     */
    private long createdAt;
    private ChatRoomMessage.Image image;
    private RedPacket red_packet;
    private FingerGuessing finger_guessing;
    private Dice dice;
    private GiftGiveResult gift;
    /**
     * Only the first constructor sets this; the id-based one leaves it at 0.
     */
    private byte message_type;


    /**
     * Id stays "" here; attach an image, red packet, game, dice or gift afterwards through the
     * setters.
     */
    public ChatRoomMessage(byte message_type, ChatRoomUser chatRoomUser, String text) {
        this.createdAt = new Date().getTime();
        this.message_type = message_type;
        this.text = text;
        this.chatRoomUser = chatRoomUser;
    }

    /**
     * Sets id instead of message_type, so message_type stays 0 unless setMessage_type is called.
     */
    public ChatRoomMessage(String id, ChatRoomUser chatRoomUser, String text) {
        this.createdAt = new Date().getTime();
        this.id = id;
        this.text = text;
        this.chatRoomUser = chatRoomUser;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        // Falls back to "" because setText accepts null.
        return text == null ? "" : text;
    }

    @Override
    public Date getCreatedAt() {
        return new Date(createdAt);
    }

    @Override
    public ChatRoomUser getUser() {
        // When no sender is set, returns a new empty ChatRoomUser that is not stored, so each call
        // builds a fresh object.
        return chatRoomUser == null ? new ChatRoomUser() : chatRoomUser;
    }

    @Override
    public String getImageUrl() {
        // Unlike the text getters, returns null rather than "" when no image is attached.
        return image == null ? null : image.url;
    }

    public void setChatRoomUser(ChatRoomUser chatRoomUser) {
        this.chatRoomUser = chatRoomUser;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte getMessage_type() {
        return message_type;
    }

    public void setMessage_type(byte message_type) {
        this.message_type = message_type;
    }

    public void setImage(ChatRoomMessage.Image image) {
        this.image = image;
    }

    public RedPacket getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(RedPacket red_packet) {
        this.red_packet = red_packet;
    }

    public FingerGuessing getFinger_guessing() {
        return finger_guessing;
    }

    public void setFinger_guessing(FingerGuessing finger_guessing) {
        this.finger_guessing = finger_guessing;
    }

    public Dice getDice() {
        return dice;
    }

    public void setDice(Dice dice) {
        this.dice = dice;
    }

    public GiftGiveResult getGift() {
        return gift;
    }

    public void setGift(GiftGiveResult gift) {
        this.gift = gift;
    }

    public String getBigEffectUrl() {
        // Empty when no gift is attached; otherwise it is the gift's effect URL, which
        // GiftGiveResult already null-guards and trims.
        return gift == null ? "" : gift.getEffect_url().trim();
    }

    public String getChatRoomUserId() {
        return chatRoomUser == null ? "" : chatRoomUser.getId();
    }

    public String getStatus() {
        // Always reports "Sent"; no field tracks delivery state.
        return "Sent";
    }

    public static class Image {
        private String url;

        public Image(String url) {
            this.url = url;
        }
    }

    public static class RedPacket {
        private String id = ""; // 红包id
        private String content = ""; // 红包内容
        /**
         * Defaults to 1, but the constructor overwrites it. The field is package-private, so other
         * classes in this package can set it directly.
         */
        int can_receive = 1;

        public RedPacket(String id, String content, int can_receive) {
            this.id = id;
            this.content = content;
            this.can_receive = can_receive;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCan_receive() {
            return can_receive;
        }

        public void setCan_receive(int can_receive) {
            this.can_receive = can_receive;
        }
    }

    /**
     * One finger-guessing round: a step number, a round id, an optional winner/loser Result, and
     * the prize gift's count, thumbnail URL and big effect. giftGiveResult is attached separately
     * through its setter.
     */
    public static class FingerGuessing {
        private int step;
        private String id;
        private Result result;
        private int gift_number;
        private String gift_url;
        private String big_effect;
        private GiftGiveResult giftGiveResult;

        public FingerGuessing(int step, String id, int gift_number, String gift_url, String big_effect) {
            this.step = step;
            this.id = id;
            this.gift_number = gift_number;
            this.gift_url = gift_url;
            this.big_effect = big_effect;
        }

        public GiftGiveResult getGiftGiveResult() {
            return giftGiveResult;
        }

        public void setGiftGiveResult(GiftGiveResult giftGiveResult) {
            this.giftGiveResult = giftGiveResult;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public int getGift_number() {
            return gift_number;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        /**
         * Both the getter and the setter named gift_thumb map to the gift_url field.
         */
        public String getGift_thumb() {
            return gift_url;
        }

        public void setGift_thumb(String gift_url) {
            this.gift_url = gift_url;
        }

        public String getBig_effect() {
            return big_effect;
        }

        public void setBig_effect(String big_effect) {
            this.big_effect = big_effect;
        }

        public static class Result {
            private String winner;
            private String loser;

            public Result(String winner, String loser) {
                this.winner = winner;
                this.loser = loser;
            }

            public String getWinner() {
                return winner;
            }

            public void setWinner(String winner) {
                this.winner = winner;
            }

            public String getLoser() {
                return loser;
            }

            public void setLoser(String loser) {
                this.loser = loser;
            }
        }
    }

    public static class Dice {
        private int points; // 点数：0-9
        private List<Integer> points_list; // 多个骰子的点数

        /**
         * Leaves points_list null, so getPointDrawables returns an empty array.
         */
        public Dice(int points) {
            this.points = points;
        }

        /**
         * Points stays 0, so getPoints and getPointsDrawable report 0.
         */
        public Dice(List<Integer> points_list) {
            this.points_list = points_list;
        }

        /**
         * Clamps to 0..9 so the result can index ChatRoomConstants.DICES; for example, 12 yields 9
         * and -3 yields 0.
         */
        public int getPoints() {
            if (points > 9) {
                return 9;
            }
            if (points < 0) {
                return 0;
            }
            return points;
        }

        public List<Integer> getPoints_list() {
            return points_list;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        /**
         * Requires DICES to hold at least ten entries, one for each clamped value.
         */
        public int getPointsDrawable() {
            return ChatRoomConstants.DICES[getPoints()];
        }

        /**
         * Clamps each list entry to 0..9 as getPoints does; for example, [2, 11, -1] looks up
         * DICES[2], DICES[9] and DICES[0].
         */
        public int[] getPointDrawables() {
            if (points_list != null) {
                int[] drawables = new int[points_list.size()];
                for (int i = 0; i < points_list.size(); i++) {
                    // Unboxing throws NullPointerException if the list holds a null.
                    int point = points_list.get(i);
                    if (point > 9) {
                        point = 9;
                    }
                    if (point < 0) {
                        point = 0;
                    }
                    drawables[i] = ChatRoomConstants.DICES[point];
                }
                return drawables;
            } else {
                return new int[0];
            }
        }
    }
}
