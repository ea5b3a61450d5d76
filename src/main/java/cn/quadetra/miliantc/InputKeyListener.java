/*
 * Key listener for the chat input. It sends on Enter and deletes a whole emoji token on Del, and
 * leaves every other key to the EditText's default handling.
 */
package cn.quadetra.miliantc;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import cn.quadetra.miliantc.logintype.EmojiSpanner;

/**
 * Enter sends the input; Del right after a whole "[code]" emoji token removes the token at once.
 */
class InputKeyListener implements View.OnKeyListener {

    final ChatActivity activity;

    InputKeyListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled. Key-up returns false, so Enter and Del act once per press.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.sendInput();
            // Consuming Enter keeps a newline out of the input.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Editable text = activity.inputEdit.getText();
            int end = activity.inputEdit.getSelectionStart();
            // A token is the open char, emojiCodeLength code chars and the close char. For
            // example, with length 3 and the cursor at 10, start is 5 and the token covers indices
            // 5 to 9.
            int start = end - EmojiSpanner.emojiCodeLength - 2;
            // Needs no selection, matching brackets and a known code. Otherwise false lets Del
            // remove a single char.
            if (start >= 0 && end == activity.inputEdit.getSelectionEnd() && text.charAt(start) == EmojiSpanner.openChar
                    && text.charAt(end - 1) == EmojiSpanner.closeChar
                    && EmojiSpanner.getEmojiCodeMap().containsKey(text.subSequence(start + 1, end - 1).toString())) {
                text.delete(start, end);
                return true;
            }
        }
        return false;
    }
}
