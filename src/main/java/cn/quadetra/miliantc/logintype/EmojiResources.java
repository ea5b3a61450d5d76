/*
 * Holds two parallel arrays that pair each emoji drawable with its text name: the entry at index i
 * of drawableIds is the image for the name at index i of drawableNames. EmojiSpanner turns the
 * names into a name-to-index map and uses that index to pick the drawable, so the index is the
 * only link between the two arrays.
 */
package cn.quadetra.miliantc.logintype;

import cn.quadetra.miliantc.R;

/**
 * 表情的drawable id数组和名称数组，id和name一一对应
 *
 */
public class EmojiResources {


    /**
     * 72 entries in 18 rows of four. Adding, removing or moving an entry here needs the same
     * change at the same position in drawableNames, or names will show the wrong image;
     * EmojiSpanner skips any index past the end of this array.
     */
    public static int[] drawableIds={
            R.drawable.emoji_056,R.drawable.emoji_106,R.drawable.emoji_418,R.drawable.emoji_40d,
            R.drawable.emoji_416,R.drawable.emoji_108,R.drawable.emoji_410,R.drawable.emoji_411,

            R.drawable.emoji_404,R.drawable.emoji_107,R.drawable.emoji_407,R.drawable.emoji_405,
            R.drawable.emoji_402,R.drawable.emoji_105,R.drawable.emoji_40f,R.drawable.emoji_413,

            R.drawable.emoji_417,R.drawable.emoji_415,R.drawable.emoji_408,R.drawable.emoji_406,
            R.drawable.emoji_403,R.drawable.emoji_059,R.drawable.emoji_40a,R.drawable.emoji_409,

            R.drawable.emoji_412,R.drawable.emoji_414,R.drawable.emoji_057,R.drawable.emoji_40b,
            R.drawable.emoji_40e,R.drawable.emoji_40c,R.drawable.emoji_058,R.drawable.emoji_11a,

            R.drawable.emoji_11b,R.drawable.emoji_419,R.drawable.emoji_003,R.drawable.emoji_022,
            R.drawable.emoji_023,R.drawable.emoji_329,R.drawable.emoji_437,R.drawable.emoji_328,

            R.drawable.emoji_327,R.drawable.emoji_00e,R.drawable.emoji_421,R.drawable.emoji_00d,
            R.drawable.emoji_011,R.drawable.emoji_420,R.drawable.emoji_14c,R.drawable.emoji_010,

            R.drawable.emoji_41d,R.drawable.emoji_41f,R.drawable.emoji_012,R.drawable.emoji_052,
            R.drawable.emoji_10b,R.drawable.emoji_425,R.drawable.emoji_111,R.drawable.emoji_00a,

            R.drawable.emoji_00c,R.drawable.emoji_01b,R.drawable.emoji_33e,R.drawable.emoji_33f,
            R.drawable.emoji_34b,R.drawable.emoji_112,R.drawable.emoji_034,R.drawable.emoji_033,

            R.drawable.emoji_032,R.drawable.emoji_303,R.drawable.emoji_304,R.drawable.emoji_306,
            R.drawable.emoji_312,R.drawable.emoji_326,R.drawable.emoji_021,R.drawable.emoji_315,
    };

    /**
     * Each name is nine characters, matching EmojiSpanner.emojiCodeLength, and is written in text
     * as [name], e.g. [emoji_056]; a name of any other length is never matched. The name map is
     * built once on first use, so later changes to this array are not seen.
     */
    public static String[] drawableNames={
            "emoji_056","emoji_106","emoji_418","emoji_40d",
            "emoji_416","emoji_108","emoji_410","emoji_411",

            "emoji_404","emoji_107","emoji_407","emoji_405",
            "emoji_402","emoji_105","emoji_40f","emoji_413",

            "emoji_417","emoji_415","emoji_408","emoji_406",
            "emoji_403","emoji_059","emoji_40a","emoji_409",

            "emoji_412","emoji_414","emoji_057","emoji_40b",
            "emoji_40e","emoji_40c","emoji_058","emoji_11a",

            "emoji_11b","emoji_419","emoji_003","emoji_022",
            "emoji_023","emoji_329","emoji_437","emoji_328",

            "emoji_327","emoji_00e","emoji_421","emoji_00d",
            "emoji_011","emoji_420","emoji_14c","emoji_010",

            "emoji_41d","emoji_41f","emoji_012","emoji_052",
            "emoji_10b","emoji_425","emoji_111","emoji_00a",

            "emoji_00c","emoji_01b","emoji_33e","emoji_33f",
            "emoji_34b","emoji_112","emoji_034","emoji_033",

            "emoji_032","emoji_303","emoji_304","emoji_306",
            "emoji_312","emoji_326","emoji_021","emoji_315",
    };
}
