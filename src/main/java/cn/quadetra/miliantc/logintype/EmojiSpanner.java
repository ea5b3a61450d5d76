/*
 * Replaces emoji codes of the form [name] in a string with inline images: buildEmojiText scans for
 * openChar, takes a fixed-length window, looks the inner name up in a lazily built map from
 * EmojiResources names to indexes, and puts an ImageSpan sized from the chat input height over the
 * matched characters.
 */
package cn.quadetra.miliantc.logintype;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;

import java.util.HashMap;

public class EmojiSpanner {
    private static final Logger logger = Logger.getLogger(EmojiSpanner.class);

    static public char openChar = '[';
    static public char closeChar = ']';
    /**
     * Number of characters between the brackets; the window taken is this plus two, which is 11
     * characters for [emoji_056].
     */
    static public int emojiCodeLength = 9;

    static HashMap<String, Integer> emojiCodeMap = null;

    /**
     * Returns null for a null or empty src; otherwise returns a SpannableString of the same text,
     * in which unmatched codes stay as plain text.
     */
    public static SpannableString buildEmojiText(Context context, String src, int defHeight, boolean forceFix) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(src);

        if (null == emojiCodeMap) {
            emojiCodeMap = getEmojiCodeMap();
        }

        for (int i = 0; i < src.length(); i++) {
            char curC = src.charAt(i);
            if (curC == openChar) {
                // The window's last index is i + 10, so it must be below the length: in
                // hi[emoji_056] (length 13) the '[' at index 2 gives 12 < 13, and the window is
                // characters 2 to 12.
                logger.info("find [");
                //判断   向后截取的表情代码是否超出源字符串的长度
                if(i + emojiCodeLength + 1 < src.length()) {

                    //截取表情的完整代码  [emoji_056]
                    String subStr = src.substring(i, i + emojiCodeLength + 2);
                    logger.info("subStr:" + subStr);

                    //去除前后 [ ]剩下表情代码  emoji_056  与常量表里关联
                    String emojiCode = subStr.substring(1, (subStr.length() - 1));
                    logger.info("emojiCode:" + emojiCode);


                    //判断map集合中是否有该表情代码的键
                    if (emojiCodeMap.containsKey(emojiCode)) {
                        int key = emojiCodeMap.get(emojiCode);
                        logger.info("find emoji:" + emojiCode);
                        logger.info("find key:" + key);
                        // Guards against a name list longer than the id list.
                        if (key < EmojiResources.drawableIds.length) {
                            //通过访问id找到对应得小表情图片
                            Drawable drawable = context.getResources().getDrawable(EmojiResources.drawableIds[key]);
                            // Width and height are both 60% of the chat input height, for every
                            // emoji.
                            int height = (int) (context.getResources().getDimension(R.dimen.chat_input_et_height) * 0.6);
                            //固定图片宽高
                            drawable.setBounds(0, 0, height, height);
                            logger.info("drawable.getIntrinsicWidth():" + drawable.getIntrinsicWidth());
                            //用图片替换表情代码
                            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            //               起始点                  结束点           设置标记
                            spannableString.setSpan(imageSpan, i, i + subStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }


                }


            }

        }
        return spannableString;
    }


    public static HashMap<String, Integer> getEmojiCodeMap(){
        // Rebuilt when null or empty; if a name repeats, the later index wins.
        if(null == emojiCodeMap || emojiCodeMap.size() <= 0) {
            emojiCodeMap = new HashMap<String, Integer>();
            for (int i = 0; i < EmojiResources.drawableNames.length; i++) {
                emojiCodeMap.put(EmojiResources.drawableNames[i], i);
            }
        }

        return emojiCodeMap;
    }
}
