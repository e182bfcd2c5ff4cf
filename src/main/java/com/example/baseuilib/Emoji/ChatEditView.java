/*
 * Chat input bar: it inflates a layout holding an EditText and an emoji toggle icon, then appends
 * an EmojiModule panel below them. Each constructor runs initView, then the bindView hook, then
 * initData. Emoji tabs must be registered inside bindView, because initData hands the item
 * listener to the tabs already registered and then calls bindViewGroup, which builds the headers
 * and pager and adds the panel to this layout. Text leaves through sumbitText, reached from the
 * IME send action or the panel's send button, and the keyboard and the panel are toggled so that
 * one replaces the other.
 */
package com.example.baseuilib.Emoji;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baseuilib.R;

public class ChatEditView extends LinearLayout {
    /**
     * Receives the submitted text; while it is null, sumbitText does nothing and leaves the text
     * in the field.
     */
    protected OnEditSubmitListener onEditSubmitListener;
    EditText editText;
    EmojiModule emojiTab;
    /**
     * Reacts only to the emoji icon. When the keyboard flag is set, the keyboard is hidden first
     * and the panel toggle waits 200 ms, so the panel opens after the keyboard starts closing
     * rather than both showing at once.
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.uilib_emoji_icon) {
                if (isKeyBoardActive()) {
                    hideInputKeyBoard();
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reverseEmoticonBoard();
                        }
                    }, 200);
                } else {
                    reverseEmoticonBoard();
                }
            }
        }
    };
    /**
     * Set and cleared only by showInputKeyBoard and hideInputKeyBoard; it is not read back from
     * the input method, so a keyboard closed another way leaves it true.
     */
    private boolean isKeyBoardActive = false;

    public ChatEditView(Context context) {
        super(context);
        initView();
        bindView(emojiTab);
        initData();
    }

    /**
     * Hook called after the panel exists and before initData; an override registers its tabs here
     * with registerEmojiTab, since headers and pages are built from the registered list in
     * initData. Does nothing by default.
     */
    protected void bindView(EmojiModule emojiTab) {

    }

    public ChatEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        bindView(emojiTab);
        initData();
    }

    @LayoutRes
    protected int getLayout() {
        // A replacement layout must still contain views with the uilib_edit_text and
        // uilib_emoji_icon ids, which initView looks up by id.
        return R.layout.uilib_chatedit_view;
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Attaching to this view means the panel added later by bindViewGroup sits after the
        // inflated content in this vertical layout.
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        editText = (EditText) findViewById(R.id.uilib_edit_text);
        findViewById(R.id.uilib_emoji_icon).setOnClickListener(onClickListener);
        // Makes the keyboard offer a send action, which the listener below turns into sumbitText;
        // other actions return false so default handling goes on.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sumbitText();
                    return true;
                }
                return false;
            }
        });

        emojiTab = new EmojiModule(getContext());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // getAndroidEmoji returns null unless overridden, so by default nothing happens
                // here. The listener is removed around setText because setText would otherwise
                // call afterTextChanged again, and the selection is saved and restored because
                // replacing the text resets the cursor.
                if (getAndroidEmoji() != null && getAndroidEmoji().isEmoji(s.toString())) {
                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();
                    editText.removeTextChangedListener(this);
                    editText.setText(getAndroidEmoji().ensure(s.toString()),
                            TextView.BufferType.SPANNABLE);
                    editText.addTextChangedListener(this);
                    editText.setSelection(start, end);
                }
            }

        });
    }

    public void sumbitText() {
        // Empty text is neither sent nor cleared; the field is emptied only after a listener has
        // taken the text.
        String text = editText.getText().toString();
        if (!text.isEmpty() && onEditSubmitListener != null) {
            onEditSubmitListener.submitResult(text);
            editText.setText("");
        }
    }

    protected AndroidEmoji getAndroidEmoji() {
        // Returning null turns off emoji conversion in afterTextChanged; a subclass returns an
        // instance to turn it on.
        return null;
    }

    private void initData() {
        // The panel starts hidden, so the bar first shows only the text field.
        emojiTab.setVisibility(GONE);
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field switches from the panel back to the keyboard; returning false
                // lets the EditText still handle the touch, e.g. to place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showInputKeyBoard();
                    hideEmoticonBoard();
                }
                return false;
            }
        });

        // The panel's send button arrives as onKeyButtonClick and submits the current text;
        // submitResult is not used on this path.
        emojiTab.setSubmitListener(new OnEditSubmitListener() {
            @Override
            public void submitResult(String data) {

            }

            @Override
            public void onKeyButtonClick(View view) {
                sumbitText();
            }
        });
        // Set after bindView so the tabs registered there receive this listener; clicks are routed
        // to the overridable emojiclick and deleteClick.
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String tab, View v, IEmojiItemClickListener.IEmojiCode emojiCode) {
                emojiclick(tab, v, emojiCode);
            }

            @Override
            public void onDeleteClick(String tab) {
                deleteClick(tab);
            }
        });
        // Must come last: it builds the pager from the registered tabs and adds the panel as a
        // child of this layout.
        emojiTab.bindViewGroup(this);
    }

    protected void deleteClick(String tab) {
        // Sends a delete key-down to the field, so it edits the text as a backspace press would.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    protected void emojiclick(String tab, View v, IEmojiItemClickListener.IEmojiCode emojiCode) {
        //没点击一次表情记录之前的光标位置
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        // Inserts at the selection start without replacing a selected range; e.g. with the cursor
        // at 3 in "hello" the code lands between "hel" and "lo".
        editable.insert(index, emojiCode.getEmojiCode());
    }


    public boolean isKeyBoardActive() {
        return isKeyBoardActive;
    }

    /**
     * 隐藏表情框
     */
    public void hideEmoticonBoard() {
        emojiTab.setVisibility(GONE);
    }

    /**
     * 反转表情框
     */
    public void reverseEmoticonBoard() {
        // Closing the panel brings the keyboard back, so one of the two stays shown; opening it
        // leaves the keyboard alone, which the icon click has already hidden.
        if (emojiTab.getVisibility() == VISIBLE) {
            emojiTab.setVisibility(GONE);
            showInputKeyBoard();
        } else {
            emojiTab.setVisibility(VISIBLE);
        }

    }

    /**
     * 显示键盘
     */
    public void showInputKeyBoard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // requestFocus comes first because showSoftInput acts on the focused view.
        imm.showSoftInput(editText, 0);
        isKeyBoardActive = true;
    }

    /**
     * 隐藏键盘
     */
    public void hideInputKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),
                0);
        // Focus is cleared so that a later touch or showInputKeyBoard requests it again.
        editText.clearFocus();
        isKeyBoardActive = false;
    }

    public void setOnEditSubmitListener(OnEditSubmitListener listener) {
        onEditSubmitListener = listener;
    }
}
